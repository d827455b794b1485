package com.fentalin.barmalt;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.fragment.MyQuotesFragment;
import com.fentalin.barmalt.fragment.PriceQuoteAgentFragment;
import com.fentalin.barmalt.fragment.QuoteDetailFragment;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.model.quotedetail.QuoteDetailsData;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AgentQuotesTest extends AppTestCase {

    /**
     * The activity of the running test. Each test's login sets it, and every helper reads it.
     */
    private MainActivity main;

    @Test
    public void agentFillsAndSendsQuoteThenSeesItInMyQuotes() {
        main = loginAs(AGENT, AGENT_PASSWORD);
        // The quote number and the first product's four parameter rows come from separate loads,
        // so the test waits for both.
        await(() -> text(R.id.quoteNoTV).equals("Quote No. 1001") && rows().getChildCount() == 4);
        // The date field shows today as day-month-year, so the expected value is formatted the
        // same way rather than fixed.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), text(R.id.dateTV));
        assertEquals("Malting Barley", text(R.id.productTypeET));
        assertEquals("Price Quote", main.getSupportActionBar().getTitle());

        // Index 1 of the order type list is Indirect, which makes the booking-for section visible.
        pick(R.id.orderTypeET, 1);
        assertEquals("Indirect", text(R.id.orderTypeET));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bookingForLayout).getVisibility());
        // Picking the third product reloads the parameters: there are now three rows instead of
        // four, and the quantity label switches to bags.
        pick(R.id.productTypeET, 2);
        await(() -> rows().getChildCount() == 3);
        assertEquals("Barley Malt", text(R.id.productTypeET));
        assertEquals("Qty in Bag", text(R.id.qtyTV));
        pick(R.id.mandiLocationET, 0);
        pick(R.id.plantSiteET, 1);
        assertEquals("Jaipur Mandi", text(R.id.mandiLocationET));
        assertEquals("Jaipur Malt Plant", text(R.id.plantSiteET));

        row(0).performClick(); // type 1: a pick list
        pickInPopup(1);
        assertEquals("Caramel", row(0).getText().toString());
        // The range row shows its bounds beside the input. With bounds 75 to 85, the value 90 is
        // flagged by setText alone, with no send needed.
        assertEquals("(75% - 85%)", ((TextView) rows().getChildAt(1).findViewById(R.id.textViewItem)).getText().toString());
        row(1).setText("90"); // type 2: a number in a range
        assertEquals("Not in the given range", row(1).getError().toString());
        row(1).setText("80");
        row(2).setText("Heritage Malt"); // type 3: text, taken whole
        type(R.id.qtyET, "50");
        type(R.id.priceET, "2100");
        type(R.id.nameET, "Sunil Traders");
        type(R.id.addressET, "9, Mill Road");
        type(R.id.gstNoET, "27AAPFU0939F1ZV");
        click(R.id.sendQuoteBtn);

        await(() -> current(main) instanceof MyQuotesFragment && list().getChildCount() == 1);
        assertEquals("My Quotes", main.getSupportActionBar().getTitle());
        // Reads quote "1" back through the endpoint interface the app uses, with the login token
        // the app stored. This checks what was really sent, not only what the screen showed.
        QuoteDetailsData saved = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getQuoteDetails("2", Singleton.getInstance().getValue(main, "logintoken"), "1").toBlocking().first().getData();
        // The parameter values come back in row order: the picked entry, the number and the whole
        // text.
        assertEquals("[Caramel, 80, Heritage Malt]", saved.getProductParameterData().stream()
                .map(p -> p.getParameterValue()).collect(Collectors.toList()).toString());
        // Quantity and price are the typed values. The codes follow from the picks: mandi index 0
        // was saved as 1, plant index 1 as 2, and Indirect as 2. The address is not part of this
        // check.
        assertEquals("50 2100 1 2 2 Sunil Traders 27AAPFU0939F1ZV", String.join(" ", saved.getQuantity(), saved.getProductPrice(),
                saved.getMandiCode(), saved.getPlantCode(), saved.getOrderType(), saved.getUserName(), saved.getGSTNumber()));
    }

    @Test
    public void sendStopsAtFirstMissingFieldAndClearEmptiesForm() {
        main = loginAs(AGENT, AGENT_PASSWORD);
        await(() -> rows().getChildCount() == 4);
        // Each refused send reports only the first field still missing, so the test fills them in
        // the order the form checks: order type, parameter rows, quantity, price, plant site,
        // mandi, name, address, then GST.
        assertEquals("Please select order type.", refused(R.id.orderTypeET));
        pick(R.id.orderTypeET, 1);
        click(R.id.sendQuoteBtn);
        // Parameter rows are checked before quantity, and the error appears on the row's input
        // rather than in a toast.
        assertEquals("Please select Variety", row(0).getError().toString());

        row(0).performClick();
        pickInPopup(0);
        row(1).setText("10");
        row(2).setText("2");
        row(3).setText("Dry"); // not required, yet every row must be filled
        assertEquals("Please enter quantity.", refused(R.id.qtyET));
        // Zero is enough to pass the form's own quantity check.
        type(R.id.qtyET, "0");
        assertEquals("Please enter price.", refused(R.id.priceET));
        type(R.id.priceET, "2100");
        assertEquals("Please select plant site.", refused(R.id.plantSiteET));
        pick(R.id.plantSiteET, 0);
        assertEquals("Please select mandi location.", refused(R.id.mandiLocationET));
        pick(R.id.mandiLocationET, 0);
        assertEquals("Please enter Full Name.", refused(R.id.nameET));
        type(R.id.nameET, "Sunil Traders");
        assertEquals("Please enter Address.", refused(R.id.addressET));
        type(R.id.addressET, "9, Mill Road");
        // A partial GST number is refused, but an empty one lets the send go through, so GST is
        // optional.
        type(R.id.gstNoET, "27AAPFU0939");
        assertEquals("Please enter valid GST NO.", refused(R.id.gstNoET));
        type(R.id.gstNoET, "");
        click(R.id.sendQuoteBtn); // the server refuses a zero quantity
        // This refusal only arrives after the round trip, as a toast, so the test waits for it.
        await(() -> "Please enter a valid quantity".equals(ShadowToast.getTextOfLatestToast()));

        // Clear empties the typed fields, the picked fields and the parameter rows. A send
        // afterwards fails again at the first row.
        click(R.id.clearBtn);
        for (int id : new int[]{R.id.qtyET, R.id.priceET, R.id.plantSiteET, R.id.mandiLocationET, R.id.nameET, R.id.addressET}) {
            assertEquals("", text(id));
        }
        assertEquals("", row(0).getText().toString());
        click(R.id.sendQuoteBtn);
        assertEquals("Please select Variety", row(0).getError().toString());

        // Opened offline, the form has no lists and no product to send.
        setOnline(false);
        show(new PriceQuoteAgentFragment());
        // Tapping plant site with no list loaded, then clearing, must not crash, since any crash
        // fails the test in its teardown.
        click(R.id.plantSiteET);
        click(R.id.clearBtn);
        // Order type can still be picked offline, so the send gets past it to the product check.
        pick(R.id.orderTypeET, 0);
        assertEquals("Please select Product", refused(R.id.productTypeET));

        // Offline once the product list came: the product shows, its details never load.
        setOnline(true);
        show(new PriceQuoteAgentFragment());
        // The network goes only after the fragment has started its loads, so the product list
        // still arrives.
        setOnline(false);
        await(() -> text(R.id.productTypeET).equals("Malting Barley"));
        // The product's name shows but its details never loaded, so the send still stops at the
        // product field.
        pick(R.id.orderTypeET, 0);
        assertEquals("Please select Product", refused(R.id.productTypeET));
    }

    @Test
    public void withoutProductsTheFormLoadsAndAsksForOne() throws IOException {
        restartServerWith(seed -> seed.add("products", new JsonArray()));
        main = loginAs(AGENT, AGENT_PASSWORD);
        // Waiting until the latest dialog is dismissed makes the toast check below run only after
        // loading has ended.
        await(() -> text(R.id.quoteNoTV).startsWith("Quote No.") && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        pick(R.id.orderTypeET, 0);
        assertEquals("Please select Product", refused(R.id.productTypeET));
    }

    @Test
    public void answersComingAfterTheAgentLeftAreDropped() {
        main = loginAs(AGENT, AGENT_PASSWORD);
        await(() -> rows().getChildCount() == 4);
        synchronized (server) { // the stand-in answers nothing until the agent has left the price quote
            show(new PriceQuoteAgentFragment());
            show(new MyQuotesFragment());
        }
        // Passes only if the late product-list answer, delivered to a form already replaced, logs
        // no onError. The null toast shows that nothing reached the user either.
        awaitLateAnswers("getProductList");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myQuoteOpensReadOnlyDetailAndBackReturnsToPriceQuote() {
        main = loginAs(AGENT, AGENT_PASSWORD);
        await(() -> text(R.id.quoteNoTV).startsWith("Quote No.") && rows().getChildCount() == 4);
        // The parameters travel as one JSON string that holds code-value pairs.
        String params = "{\"dynamicParameterModelList\":[{\"ParameterCode\":\"11\",\"ParameterValue\":\"112\"},"
                + "{\"ParameterCode\":\"12\",\"ParameterValue\":\"12\"},{\"ParameterCode\":\"13\",\"ParameterValue\":\"1\"}]}";
        // Saves a quote straight through the endpoint interface, without the form, so the detail
        // screen can be checked against known values. Name, address and GST are left empty.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).saveQuoteOrderBroker("2", Singleton.getInstance()
                .getValue(main, "logintoken"), "1", "1900", "40", "2", "1", "1", "device", "1", params, "", "", "").toBlocking().first();
        show(new MyQuotesFragment());
        await(() -> list().getChildCount() == 1);

        list().getChildAt(0).performClick();
        await(() -> current(main) instanceof QuoteDetailFragment && rows().getChildCount() == 4);
        assertEquals("Quote Detail", main.getSupportActionBar().getTitle());
        // The detail shows the saved codes as the same names the form's pick lists use.
        assertEquals("Direct Malting Barley 40 Quintal 1900 Karnal Mandi Gurugram Malt Plant", String.join(" ", text(R.id.orderTypeET),
                text(R.id.productTypeET), text(R.id.qtyET), text(R.id.priceET), text(R.id.mandiLocationET), text(R.id.plantSiteET)));
        // Each saved parameter fills its row. The fourth row, which this quote never sent, stays
        // empty.
        assertEquals("DWRB 101 12 1 ", row(0).getText() + " " + row(1).getText() + " " + row(2).getText() + " " + row(3).getText());
        assertEquals("(8% - 14%)", ((TextView) rows().getChildAt(1).findViewById(R.id.textViewItem)).getText().toString());
        // Nothing can be sent from the detail, because the button layout and the booking-for
        // section are both hidden.
        assertEquals(View.GONE, main.findViewById(R.id.btnLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bookingForLayout).getVisibility());

        // Back walks the stack one screen at a time: from the detail to My Quotes, then to the
        // price quote form.
        main.onBackPressed();
        await(() -> current(main) instanceof MyQuotesFragment && list().getChildCount() == 1);
        assertEquals("My Quotes", main.getSupportActionBar().getTitle());
        main.onBackPressed();
        await(() -> current(main) instanceof PriceQuoteAgentFragment);
    }

    @Test
    public void myQuotesShowOfflineLayoutThenRetryFindsNoQuotes() {
        main = loginAs(AGENT, AGENT_PASSWORD);
        await(() -> text(R.id.quoteNoTV).startsWith("Quote No.") && rows().getChildCount() == 4);
        setOnline(false);
        // Opened offline, My Quotes hides its list and shows the no-connection layout with a retry
        // button.
        show(new MyQuotesFragment());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.retryBtn).getVisibility());
        assertEquals(View.GONE, list().getVisibility());

        setOnline(true);
        // With the network back, retry finds no quotes for this agent, shows the empty text and
        // hides retry.
        click(R.id.retryBtn);
        await(() -> main.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals("No Quotes Found!", text(R.id.noDataText));
        assertEquals(View.GONE, main.findViewById(R.id.retryBtn).getVisibility());
    }

    /** Puts a screen in the container, as the app's own navigation does. */
    private void show(Fragment fragment) {
        // commitNow runs the transaction at once, so the new fragment's views exist before the
        // next lookup.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
    }

    /** Sends and returns the error the field shows. */
    private String refused(int field) {
        // The error is read right after the click's looper run. A field that was not refused has a
        // null error, and the test then fails right here.
        click(R.id.sendQuoteBtn);
        return ((TextView) main.findViewById(field)).getError().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The form and the detail screen use the same recycler id for their parameter rows.
     */
    private RecyclerView rows() {
        return main.findViewById(R.id.recyclerView);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerViewavailableQuotes);
    }

    /** The input of the parameter row at this position. */
    private EditText row(int position) {
        // The adapter fills only after its data arrives, and the view holder stays null until the
        // row is laid out.
        await(() -> rows().findViewHolderForAdapterPosition(position) != null);
        return rows().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.editTextItem);
    }

    private void type(int id, String value) {
        ((EditText) main.findViewById(id)).setText(value);
    }

    /** Clicks and lets the main looper run once, as ButterKnife needs between clicks. */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int field, int index) {
        click(field);
        pickInPopup(index);
    }

    private void pickInPopup(int index) {
        // This takes the most recent popup, so it must run right after the tap that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.dropDownList);
        // Builds the row for the index straight from the adapter and taps its item, rather than
        // relying on the list's laid-out children.
        list.getAdapter().getView(index, null, list).findViewById(R.id.spinnetItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A pick that leaves the popup open fails here.
        assertFalse(popup.isShowing());
    }
}

/*
 * Drives the app under the company login to check its dashboard, quote approval, user approval,
 * order totals and all-orders screens, including the hold and reject remarks dialogs, the offline
 * retry, and that answers arriving after the user has left a screen are dropped. Each test seeds
 * data through the web service with agentSends and registers, or through restartServerWith for raw
 * quotes, then logs in with loginAs inherited from AppTestCase. It moves between screens with
 * open, waits for lists with awaitRows and settled, and finishes each approval through remarks and
 * closeResult. Every step that waits on asynchronous work goes through await, so the helpers look
 * views up again on each poll instead of keeping them.
 */
package com.fentalin.barmalt;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.fragment.DashboardFragment;
import com.fentalin.barmalt.fragment.PendingOrderFragment;
import com.fentalin.barmalt.fragment.QuoteDetailFragment;
import com.fentalin.barmalt.fragment.QuotesTabFragment;
import com.fentalin.barmalt.fragment.RegistrationApprovalFragment;
import com.fentalin.barmalt.fragment.TotalOrderQtysFragment;
import com.fentalin.barmalt.fragment.UsersTabFragment;
import com.fentalin.barmalt.util.Singleton;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDate;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company user's jobs: dashboard, quote approval, user approval, order totals, all orders. */
public class CompanyUserTest extends AppTestCase {

    /**
     * The three arrays are parallel and read by the same index; the total and today buttons open
     * the same fragment class and are told apart only by their action bar titles.
     */
    @Test
    public void dashboardOpensEachScreenAndBackReturns() {
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        int[] buttons = {R.id.userRegistrationConfirmationBTn, R.id.quoteConfirmationBtn, R.id.totalOrderQtyBtn,
                R.id.todaysOrderQtyBtn, R.id.allOrdersBtn};
        Class<?>[] screens = {UsersTabFragment.class, QuotesTabFragment.class, TotalOrderQtysFragment.class,
                TotalOrderQtysFragment.class, PendingOrderFragment.class};
        String[] titles = {"Registered Users", "Available Quotes", "Total Order Qty", "Today Order Qty", "All Orders"};
        for (int i = 0; i < buttons.length; i++) {
            Class<?> screen = screens[i];
            open(main, buttons[i], screen);
            assertEquals(titles[i], main.getSupportActionBar().getTitle());
            // Letting the screen's lists finish loading before Back means each pass of the loop
            // starts from a dashboard with no load still running.
            await(() -> settled(main));
            main.onBackPressed();
            await(() -> current(main) instanceof DashboardFragment);
        }
    }

    @Test
    public void acceptedQuoteLeavesPendingAndTheAgentIsTold() {
        // Two quotes go in; the later one, with 20, is expected as row 0 of the pending tab, so
        // the list shows the newest first.
        String agentToken = agentSends(10, 20);
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        open(main, R.id.quoteConfirmationBtn, QuotesTabFragment.class);
        clickRow(awaitRows(main, 0, R.id.recyclerViewavailableQuotes, 2), 0);
        awaitText(main, R.id.qtyET, "20 Quintal");
        main.findViewById(R.id.acceptBtn).performClick();
        closeResult(main, "Accepted", R.color.confirmedColor, R.drawable.confirmed_icon, QuotesTabFragment.class);
        // After acceptance the pending tab keeps only the quote with 10, and tab 1 gains the
        // accepted one.
        awaitRows(main, 0, R.id.recyclerViewavailableQuotes, 1);
        awaitRows(main, 1, R.id.recyclerViewavailableQuotes, 1);
        // The agent reads its own notifications with the token agentSends returned; the accepted
        // quote is the second one sent, numbered 1002.
        assertTrue(request("getAllNotifications?user_id=2&token=" + agentToken).toString().contains("Quote 1002 accepted"));
    }

    @Test
    public void quoteHoldNeedsRemarksRejectAndBackGoesToItsTab() {
        agentSends(10, 20, 30);
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        open(main, R.id.quoteConfirmationBtn, QuotesTabFragment.class);
        clickRow(awaitRows(main, 0, R.id.recyclerViewavailableQuotes, 3), 0);
        awaitText(main, R.id.qtyET, "30 Quintal");
        // Leaving the detail and opening the same row again checks that the list still works after
        // a return.
        main.onBackPressed();
        clickRow(awaitRows(main, 0, R.id.recyclerViewavailableQuotes, 3), 0);
        awaitText(main, R.id.qtyET, "30 Quintal");
        // A remark of only a space counts as empty: the field gets an error and the dialog stays
        // open.
        EditText remarks = remarks(main, R.id.holdBtn, " ");
        assertEquals("Please enter remarks.", remarks.getError().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is still showing, so the text is fixed and submitted in place instead of
        // pressing hold again through remarks.
        remarks.setText("Moisture above 14");
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        closeResult(main, "On Hold", R.color.holdColor, R.drawable.hold_icon, QuotesTabFragment.class);
        // With the 30 quote on hold, the pending tab has the 20 and the 10 quotes, and the 20 is
        // now row 0.
        clickRow(awaitRows(main, 0, R.id.recyclerViewavailableQuotes, 2), 0);
        awaitText(main, R.id.qtyET, "20 Quintal");
        remarks(main, R.id.rejectBtn, "Price too high");
        closeResult(main, "Rejected", R.color.rejectedColor, R.drawable.rejected_icon, QuotesTabFragment.class);
        // Tab 1 now holds the held 30 quote and the rejected 20 quote, with the held one first.
        clickRow(awaitRows(main, 1, R.id.recyclerViewavailableQuotes, 2), 0);
        awaitText(main, R.id.qtyET, "30 Quintal");
        main.onBackPressed();
        awaitRows(main, 1, R.id.recyclerViewavailableQuotes, 2);
        // Back from a detail opened on tab 1 returns the pager to tab 1, not to the first tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        setOnline(false); // the detail opened offline has no quote to tell its tab: back opens the first
        clickRow(awaitRows(main, 1, R.id.recyclerViewavailableQuotes, 2), 0);
        // Offline, the detail has nothing to load, so only its fragment type is awaited.
        await(() -> current(main) instanceof QuoteDetailFragment);
        main.onBackPressed();
        await(() -> current(main) instanceof QuotesTabFragment);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void confirmedUserCanLogIn() {
        // Registers a user with type "2"; it then waits for approval and cannot log in until
        // confirmed.
        registers("2", "Suresh", "9876500011");
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        open(main, R.id.userRegistrationConfirmationBTn, UsersTabFragment.class);
        clickRow(awaitRows(main, 0, R.id.recyclerViewUserList, 1), 0);
        awaitText(main, R.id.nameET, "Suresh");
        main.findViewById(R.id.confirmBtn).performClick();
        closeResult(main, "Confirmed", R.color.confirmedColor, R.drawable.confirmed_icon, UsersTabFragment.class);
        // After confirmation, tab 1 (confirmed) lists two users, including the new one.
        awaitRows(main, 1, R.id.recyclerViewUserList, 2);
        // The password comes from registers; logging in at all shows that confirmation took
        // effect.
        MainActivity user = loginAs("9876500011", "Pass@123");
        assertEquals("2", Singleton.getInstance().getValue(user, "usertypecode"));
    }

    @Test
    public void userFilterHoldAndReject() {
        // Two pending users with types "2" and "3" make the filters tell them apart.
        registers("2", "Suresh", "9876500011");
        registers("3", "Mohan", "9876500012");
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        open(main, R.id.userRegistrationConfirmationBTn, UsersTabFragment.class);
        awaitRows(main, 0, R.id.recyclerViewUserList, 2);
        // The agent filter leaves only the user registered with type "3".
        filter(main, R.id.agentTV);
        clickRow(awaitRows(main, 0, R.id.recyclerViewUserList, 1), 0);
        awaitText(main, R.id.nameET, "Mohan");
        remarks(main, R.id.rejectBtn, "Documents missing");
        closeResult(main, "Rejected", R.color.rejectedColor, R.drawable.rejected_icon, UsersTabFragment.class);
        awaitRows(main, 0, R.id.recyclerViewUserList, 1);
        // The broker filter leaves only the user registered with type "2".
        filter(main, R.id.brokerTV);
        clickRow(awaitRows(main, 0, R.id.recyclerViewUserList, 1), 0);
        awaitText(main, R.id.nameET, "Suresh");
        remarks(main, R.id.onHoldBtn, "Call back");
        closeResult(main, "On Hold", R.color.holdColor, R.drawable.hold_icon, UsersTabFragment.class);
        awaitRows(main, 0, R.id.recyclerViewUserList, 1);
        filter(main, R.id.agentTV);
        // With both users moved out of pending, the agent filter finds nobody.
        awaitText(main, R.id.noDataText, "No User Found!");
        filter(main, R.id.allTV);
        awaitRows(main, 0, R.id.recyclerViewUserList, 1);
    }

    @Test
    public void orderTotalsOfAllAndOfToday() throws IOException {
        // Each row is date, quantity, price and status: one status-2 quote from a past date, two
        // status-2 quotes from today, and a status-1 quote from today that the totals leave out.
        String[][] quotes = {{"2024-03-01", "40", "1200", "2"}, {LocalDate.now().toString(), "10", "1500", "2"},
                {LocalDate.now().toString(), "20", "1810", "2"}, {LocalDate.now().toString(), "5", "1700", "1"}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < quotes.length; i++) {
            // Gson's JsonParser.parse reads leniently, so the single-quoted keys and values parse;
            // row i gets code i+1 and number 1001+i.
            list.add(new JsonParser().parse(String.format("{code:'%d',number:'%d',userCode:'2',productCode:'2',quantity:'%s',price:'%s',"
                    + "mandiCode:'1',plantCode:'1',orderType:'1',status:'%s',created:'%s 09:00:00'}", i + 1, 1001 + i,
                    quotes[i][1], quotes[i][2], quotes[i][3], quotes[i][0])));
        }
        // Restarts the server with the seed's quotes list replaced by these four rows.
        restartServerWith(seed -> seed.add("quotes", list));

        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        open(main, R.id.totalOrderQtyBtn, TotalOrderQtysFragment.class);
        // Tab -1 looks for the list directly in the fragment container; three rows are the three
        // status-2 quotes.
        awaitRows(main, -1, R.id.recyclerViewTotalOrderQty, 3);
        // Qty 40+10+20=70, price 1200+1500+1810=4510, qty times price 48000+15000+36200=99200, and
        // the average 99200/70≈1417.14 is shown as 1417.1.
        assertTotals(main, "70", "4510", "99200", "1417.1");
        main.onBackPressed();
        open(main, R.id.todaysOrderQtyBtn, TotalOrderQtysFragment.class);
        awaitRows(main, -1, R.id.recyclerViewTotalOrderQty, 2);
        // Only today's status-2 quotes count: qty 10+20=30, price 1500+1810=3310, qty times price
        // 15000+36200=51200, average 51200/30≈1706.67 shown as 1706.7.
        assertTotals(main, "30", "3310", "51200", "1706.7");
    }

    @Test
    public void allOrdersAfterRetryingOffline() {
        agentSends(10, 20);
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        // Going offline before the screen opens makes its first load fail, so it shows the retry
        // button.
        setOnline(false);
        open(main, R.id.allOrdersBtn, PendingOrderFragment.class);
        await(() -> main.findViewById(R.id.retryBtn).isShown());
        setOnline(true);
        main.findViewById(R.id.retryBtn).performClick();
        // Back online, a retry loads both sent quotes.
        awaitRows(main, -1, R.id.recyclerViewOrders, 2);
    }

    @Test
    public void withoutQuotesTotalsAndOrdersSayNoneFound() {
        // No quotes are seeded here, so both screens should fall back to their empty-state texts.
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        open(main, R.id.todaysOrderQtyBtn, TotalOrderQtysFragment.class);
        awaitText(main, R.id.noDataText, "No Quotes Found!");
        main.onBackPressed();
        open(main, R.id.allOrdersBtn, PendingOrderFragment.class);
        awaitText(main, R.id.noDataText, "No Orders Found!");
    }

    @Test
    public void answersComingAfterTheUserLeftAreDropped() {
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        synchronized (server) { // the stand-in answers nothing until the user has left both screens
            open(main, R.id.quoteConfirmationBtn, QuotesTabFragment.class);
            // Waits until the second tab's page has a view, so that its request has been made
            // before leaving.
            await(() -> ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView() != null);
            main.onBackPressed();
            open(main, R.id.totalOrderQtyBtn, TotalOrderQtysFragment.class);
            main.onBackPressed();
            await(() -> current(main) instanceof DashboardFragment);
        }
        // Once the monitor is released, waits until the held answers, up to the totals request,
        // have been delivered.
        awaitLateAnswers("getTotalOrderQuatityQuotes");
        // No toast means the late answers were ignored, not reported to a screen that is gone.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Waits for both the dashboard and its button before clicking, then waits until the fragment
     * container holds an instance of the expected screen class.
     */
    private static void open(MainActivity main, int button, Class<?> screen) {
        await(() -> current(main) instanceof DashboardFragment && main.findViewById(button) != null);
        main.findViewById(button).performClick();
        await(() -> screen.isInstance(current(main)));
    }

    /** The list on the given tab's page (tab -1: on the screen) once it shows that many rows. */
    private static RecyclerView awaitRows(MainActivity main, int tab, int id, int rows) {
        // A one-element array lets the polling lambda hand the found list back to this method.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            ViewPager pager = main.findViewById(R.id.viewpager);
            View page = tab < 0 ? main.findViewById(R.id.fragmentContainer)
                    : pager == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            list[0] = page == null ? null : page.findViewById(id);
            // The row count must match exactly, so a list that is still growing or shrinking keeps
            // the wait going.
            return list[0] != null && list[0].isShown() && list[0].getAdapter() != null
                    && list[0].getAdapter().getItemCount() == rows && settled(main);
        });
        return list[0];
    }

    /** Whether the screen shows a list and none of its lists still waits for the web service. */
    private static boolean settled(MainActivity main) {
        // counts[0] holds every list found and counts[1] the lists that are visible but have no
        // adapter yet.
        int[] counts = new int[2];
        countLists(main.findViewById(R.id.fragmentContainer), counts);
        // Both a screen with no list and one with any visible list lacking an adapter count as
        // unsettled; for example, two lists with one still empty gives counts {2, 1} and false.
        return counts[0] > 0 && counts[1] == 0;
    }

    /** Counts the lists under the view, and those still waiting (shown without rows). */
    private static void countLists(View view, int[] counts) {
        // Walks the tree depth-first, and does not descend into a RecyclerView's own rows.
        if (view instanceof RecyclerView) {
            counts[0]++;
            counts[1] += view.getVisibility() == View.VISIBLE && ((RecyclerView) view).getAdapter() == null ? 1 : 0;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                countLists(((ViewGroup) view).getChildAt(i), counts);
            }
        }
    }

    private static void clickRow(RecyclerView list, int position) {
        // The view holder exists only for a row that has been laid out; callers pass a list that
        // awaitRows has already seen with the expected count.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void awaitText(MainActivity main, int id, String text) {
        // The shown text is trimmed and must then match exactly, so padding around the value does
        // not matter.
        await(() -> main.findViewById(id) != null && text.equals(((TextView) main.findViewById(id)).getText().toString().trim()));
    }

    /** Presses hold or reject and submits these remarks in the dialog it opens. */
    private static EditText remarks(MainActivity main, int button, String remarks) {
        main.findViewById(button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn) != null);
        // The field is returned so a caller can read its validation error when the submit is
        // refused.
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.remarksET);
        field.setText(remarks);
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        return field;
    }

    /** Checks the result dialog's title, colour and icon, then presses OK and waits for the tab screen. */
    private static void closeResult(MainActivity main, String title, int color, int icon, Class<?> tabs) {
        // Waits for the result dialog, which is a later dialog than the remarks one and is
        // recognised by its title view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.titleTV) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        TextView titleView = result.findViewById(R.id.titleTV);
        assertEquals(title, titleView.getText().toString());
        // The colour is compared as the resolved value of the resource, and the icon by the
        // resource id Robolectric records for the drawable.
        assertEquals(main.getResources().getColor(color), titleView.getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) result.findViewById(R.id.iconIV)).getDrawable()).getCreatedFromResId());
        result.findViewById(R.id.ok_btn).performClick();
        // After OK, the fragment container must go back to the given tab screen.
        await(() -> tabs.isInstance(current(main)));
    }

    /** Opens the toolbar's filter and picks one of its choices. */
    private static void filter(MainActivity main, int choice) {
        // The filter action appears only on screens that show it, so the wait also covers the
        // screen still opening.
        await(() -> main.findViewById(R.id.action_filter) != null && main.findViewById(R.id.action_filter).isShown());
        main.findViewById(R.id.action_filter).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(choice) != null);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    private static void assertTotals(MainActivity main, String qty, String price, String qtyPrice, String avgPrice) {
        // Each label is a fixed prefix followed by the value, for example "TOT Qty 70".
        awaitText(main, R.id.totalQtyTV, "TOT Qty " + qty);
        awaitText(main, R.id.totalPriceTV, "TOT Price " + price);
        awaitText(main, R.id.totalQtyPriceTV, "TOT Qty Price " + qtyPrice);
        awaitText(main, R.id.totalAvgPriceTV, "TOT Avg Price " + avgPrice);
    }

    /** Sends quotes as the seed agent through the web service, as PriceQuoteAgentFragment sends them; returns its token. */
    private String agentSends(int... quantities) {
        // Logs in as the seed agent over HTTP and takes the session token from data.token in the
        // reply.
        String token = request("login?loginid=" + AGENT + "&password=" + AGENT_PASSWORD).getAsJsonObject("data").get("token").getAsString();
        for (int quantity : quantities) {
            // Each quantity becomes one quote with the same product, price 1500, mandi, plant and
            // order type, so the quotes differ only in quantity.
            request("SaveQuoteOrder?user_id=2&token=" + token + "&ProductCode=2&ProductPrice=1500&Quantity=" + quantity
                    + "&MandiCode=1&PlantCode=1&OrderTypeCode=1&Paramaters="
                    + URLEncoder.encode("{\"dynamicParameterModelList\":[{\"ParameterCode\":\"21\",\"ParameterValue\":\"211\"}]}", UTF_8));
        }
        return token;
    }

    /** Registers a user through the web service (RegistrationActivity sends type "2"); it then awaits approval. */
    private void registers(String type, String name, String mobile) {
        // The e-mail is built from the mobile number, so every registration gets a distinct
        // address, and the password is the one confirmedUserCanLogIn later logs in with.
        request("register?user_type=" + type + "&name=" + name + "&mobile=" + mobile + "&email=" + mobile
                + "@mail.example&address=Mandi+Road&country=101&state=1&city=101&password=Pass@123");
    }
}

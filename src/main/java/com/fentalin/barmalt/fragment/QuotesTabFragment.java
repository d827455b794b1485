/*
 * Hosts two tabs, pending and confirmed quotes, in a ViewPager linked to a TabLayout, and opens on
 * the tab named by the "tabnumber" argument. onAttach stores the host activity as the toolbar
 * title listener. onCreateView binds the views, sets the title, builds the pager and links the
 * tabs, and onDestroyView releases the bindings. Back press replaces the whole screen with
 * DashboardFragment.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.ViewPagerAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;

public class QuotesTabFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.productTV)
    TextView productTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.bestBTV)
    TextView bestBTV;
    @BindView(R.id.bestSTV)
    TextView bestSTV;
    @BindView(R.id.olTV)
    TextView olTV;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.tabLayoutOrders)
    TabLayout tabLayoutOrders;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;

    /**
     * Set in onAttach, which runs before onCreateView uses it to set the title.
     */
    ToolbarTitleChangeListener toolbarTitleChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.orders_tab_layout, container, false);
        // Must run before any bound field is used below; until then viewpager and tabLayoutOrders
        // are null.
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("Available Quotes");
        // With only two pages, a limit of 2 keeps both page fragments alive when switching tabs
        // instead of rebuilding them.
        viewpager.setOffscreenPageLimit(2);
        setupViewPagerOrders(viewpager);
        // Called after the adapter is set, because the tabs are built from the adapter's pages and
        // their titles.
        tabLayoutOrders.setupWithViewPager(viewpager);
        return view;
    }

    private void setupViewPagerOrders(ViewPager viewPager) {
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // removed along with it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new PendingQuotesFragment(), getString(R.string.pending_quotes_tag));
        adapter.addFrag(new ConfirmedQuotesFragment(), getString(R.string.confirmed_quotes_tag));
        viewPager.setAdapter(adapter);
        // Without arguments the pager stays on its first page, which is pending quotes.
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so the pending tab opens; a value of 1
            // selects confirmed quotes.
            int tabPosition = getArguments().getInt("tabnumber");
            Log.i("TAG", "setupViewPager: " + tabPosition);
            viewPager.setCurrentItem(tabPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the fragment object can outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            DashboardFragment fragment = new DashboardFragment();
            // Nothing is added to the back stack in this transaction.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}

/*
 * Builds a two-page ViewPager holding PendingUsersFragment and ConfirmedUsersFragment as child
 * fragments and links a TabLayout to it. It can start on the page given by the "tabnumber"
 * argument. The host activity supplies the title through ToolbarTitleChangeListener, and Back
 * replaces this screen with a new dashboard.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.ViewPagerAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;

/**
 * Hosts the pending and confirmed user lists as two tabs; the "tabnumber" argument picks the tab
 * shown first. Back navigation returns to the dashboard.
 */
public class UsersTabFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.tabLayoutUsers)
    TabLayout tabLayoutUsers;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;

    ToolbarTitleChangeListener toolbarTitleChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.users_tab_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("Registered Users");
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle, so they go
        // away with it instead of staying in the activity's manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new PendingUsersFragment(), getString(R.string.pending_quotes_tag));
        adapter.addFrag(new ConfirmedUsersFragment(), getString(R.string.confirmed_quotes_tag));
        viewpager.setAdapter(adapter);
        // DashboardFragment passes an empty bundle, for which getInt gives 0, the pending page; 1
        // would select the confirmed page. The adapter is set just before, so the pages exist to
        // move to.
        if (getArguments() != null) {
            viewpager.setCurrentItem(getArguments().getInt("tabnumber"));
        }
        // setupWithViewPager builds one tab per page and takes the tab labels from the adapter's
        // getPageTitle.
        tabLayoutUsers.setupWithViewPager(viewpager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new DashboardFragment()).commit();
        }
    }
}

/*
 * Hosts the app's two top-level fragments, home and mine, in one content frame and switches
 * between them with a two-tab bottom navigation bar. Each fragment is created on its first
 * selection and added under a fixed tag. After that, selecting a tab only shows its fragment and
 * leaving it only hides it, so both fragments stay alive and keep their state. Looking up the tag
 * before creating a fragment lets one that the FragmentManager restored after recreation be reused
 * instead of added twice. Billing setup through GpPayManager starts when the activity is created.
 */
package com.qc.screensplit.multitasking.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.fragment.HomeFragment;
import com.qc.screensplit.multitasking.fragment.MineFragment;
import com.qc.screensplit.multitasking.pay.GpPayManager;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tabs)
    BottomNavigationBar tabs;
    private Context mContext = this;
    //Fragment Tags
    private static final String TAG_HOME = "HomeFrag";
    private static final String TAG_MINE = "MineFrag";
    private HomeFragment homeFragment;
    private MineFragment mineFrag;
    private FragmentManager manager;
    /**
     * Used only by onTabUnselected, which replaces it with a new transaction on each call;
     * onTabSelected uses its own local transaction.
     */
    FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        GpPayManager.getInstance().init(this);
        initView();
        bindView();
    }

    private void initView() {
        manager = getSupportFragmentManager();

        tabs = findViewById(R.id.tabs);
        tabs.setMode(BottomNavigationBar.MODE_DEFAULT).setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_RIPPLE);
        tabs.setActiveColor(R.color.tab_bg).setInActiveColor(R.color.tab_unselect)
                .setBarBackgroundColor(R.color.tab_select);
        // Item order fixes the positions the listener switches on: 0 is home, 1 is mine.
        tabs.addItem(new BottomNavigationItem(R.mipmap.tab_home_select, R.string.tab_home).setInactiveIconResource(R.mipmap.tab_home).setActiveColorResource(R.color.tab_bg))
                .addItem(new BottomNavigationItem(R.mipmap.tab_mine_select, R.string.tab_mine).setInactiveIconResource(R.mipmap.tab_mine).setActiveColorResource(R.color.tab_bg))
                .setTabSelectedListener(listener)
                .setFirstSelectedPosition(0)
                .initialise();

        // Whether the bar reports this as a selection or a reselection, both listener paths add
        // HomeFragment when it does not exist yet, which is how the first fragment appears.
        tabs.selectTab(0);
    }

    private void bindView(){

    }




    //设置Tab监听
    public BottomNavigationBar.OnTabSelectedListener listener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            // One switch uses two transactions: onTabUnselected hides the fragment being left in
            // its own transaction, and this one adds or shows the new fragment.
            FragmentTransaction transaction = manager.beginTransaction();
            switch (position) {
                // 首页
                case 0:

                    // Field first, then tag: a null field falls back to a fragment the manager
                    // already holds, and a new one is added only if neither exists.
                    if (homeFragment == null) {
                        homeFragment = (HomeFragment) manager.findFragmentByTag(TAG_HOME);

                    }
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance();
                        transaction.add(R.id.content, homeFragment, TAG_HOME);
                    } else {
                        // 如果不为空，就显示出来
                        transaction.show(homeFragment);
                    }
                    break;
                // 我的
                case 1:
                    if (mineFrag == null) {
                        mineFrag = (MineFragment) manager.findFragmentByTag(TAG_MINE);
                    }
                    if (mineFrag == null) {
                        mineFrag = MineFragment.newInstance();
                        transaction.add(R.id.content, mineFrag, TAG_MINE);
                    } else {
                        transaction.show(mineFrag);
                    }

                    break;

            }
            // commitAllowingStateLoss lets the switch go through even after state has been saved;
            // in that case the change can be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }

        @Override
        public void onTabUnselected(int position) {

            FragmentManager fm = getSupportFragmentManager();
            transaction = fm.beginTransaction();
            switch (position) {
                case 0:

                    if (homeFragment == null) {
                        homeFragment = (HomeFragment) fm.findFragmentByTag(TAG_HOME);
                    }
                    // Hiding is skipped when the fragment was never added, so leaving a tab whose
                    // fragment does not exist does nothing.
                    if (homeFragment != null) {
                        transaction.hide(homeFragment);
                    }
                    break;
                case 1:

                    if (mineFrag == null) {
                        mineFrag = (MineFragment) fm.findFragmentByTag(TAG_MINE);
                    }
                    if (mineFrag != null) {
                        transaction.hide(mineFrag);
                    }
                    break;

            }
            transaction.commitAllowingStateLoss();
        }

        @Override
        public void onTabReselected(int position) {
            // Reselecting the current tab repairs it: it adds the fragment if missing or shows it
            // if it is hidden, and otherwise does nothing.
            switch (position) {
                case 0:

                    if (homeFragment == null) {
                        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(TAG_HOME);
                    }
                    if (homeFragment == null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        homeFragment = HomeFragment.newInstance();
                        transaction.add(R.id.content, homeFragment, TAG_HOME);
                        transaction.commitAllowingStateLoss();
                    } else {
                        if (homeFragment.isHidden()) {
                            getSupportFragmentManager().beginTransaction().show(homeFragment).commitAllowingStateLoss();
                        }
                    }
                    break;
                case 1:
                    if (mineFrag == null) {
                        mineFrag = (MineFragment) getSupportFragmentManager().findFragmentByTag(TAG_MINE);
                    }
                    if (mineFrag == null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        mineFrag = MineFragment.newInstance();
                        transaction.add(R.id.content, mineFrag, TAG_MINE);
                        transaction.commitAllowingStateLoss();
                    } else {
                        if (mineFrag.isHidden()) {
                            getSupportFragmentManager().beginTransaction().show(mineFrag).commitAllowingStateLoss();
                        }
                    }
                    break;

            }


        }
    };


}

/*
 * Main screen with a bottom radio-group tab bar that swaps four fragments into R.id.fl_content.
 * The fragments are created once in onCreate and reused on every tab change. A launch or
 * re-delivered intent carrying the boolean "getOrder" jumps to the order tab in onStart. The back
 * key opens exitDialog instead of closing the activity.
 */
package com.alipay.xxbear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.fragment.HomeFragment;
import com.alipay.xxbear.fragment.MyFragment;
import com.alipay.xxbear.fragment.OrderFragment;
import com.alipay.xxbear.fragment.OrderReceiveFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.rg_menu)
    RadioGroup rgMenu;
    private List<Fragment> fragmentList;
    private  FragmentManager mFragmentManager;
    private HomeFragment mHome;
    private MyFragment mMyFragment;
    private  OrderFragment mOrderFragment;
    private OrderReceiveFragment mOrderReceiveFragment;

    public MainActivity() {
        fragmentList = new ArrayList<>();
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        // Registers in the application's list so XXBearApplication.exit() can finish this
        // activity.
        xxBearAppInstance.addActivity(this);
        rgMenu.setOnCheckedChangeListener(this);
        mFragmentManager = getSupportFragmentManager();
        //底部导航栏
        mHome = new HomeFragment();
        mOrderReceiveFragment = new OrderReceiveFragment();
        mOrderFragment = new OrderFragment();
        mMyFragment = new MyFragment();
        // The home tab is shown at first, regardless of which radio button the layout checks.
        mFragmentManager.beginTransaction().replace(R.id.fl_content, mHome).commit();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // onStart runs again after every stop, so the extra is removed; otherwise each return to
        // this screen would jump back to the order tab.
        if(intent.getBooleanExtra("getOrder",false)){
            intent.removeExtra("getOrder");
            // If the selection changes, check() also fires onCheckedChanged, which does the same
            // replace; the explicit replace below covers the case where the order tab was already
            // checked and no callback fires.
            rgMenu.check(R.id.rb_order);
            mFragmentManager.beginTransaction().replace(R.id.fl_content, mOrderFragment).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() in the following onStart would still return the original
        // launch intent and miss a new "getOrder" extra.
        setIntent(intent);
    }

    private long exitTime = 0;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case replaces the container with the same fragment instance created in onCreate, so
		// switching tabs does not create new fragments.
		switch (checkedId) {
		case R.id.rb_frist_page:
			mFragmentManager.beginTransaction().replace(R.id.fl_content, mHome).commit();
			break;
		case R.id.rb_receive_order:
			mFragmentManager.beginTransaction().replace(R.id.fl_content, mOrderReceiveFragment).commit();
			break;
		case R.id.rb_order:
			mFragmentManager.beginTransaction().replace(R.id.fl_content, mOrderFragment).commit();
			break;
		case R.id.rb_my_personal:
			mFragmentManager.beginTransaction().replace(R.id.fl_content, mMyFragment).commit();
			break;
		default:
			break;
		}
	}

    /**
     * 跳抢单界面
     */
    public void  jumpToReceiveOrder(){
        // Works through the checked-change listener, which swaps in the grab-order fragment.
        rgMenu.check(R.id.rb_receive_order);
    }
    /**
     * 跳转个人中心
     */
    public void jumpToMy(){
        rgMenu.check(R.id.rb_my_personal);
    }
    public RadioGroup getRadioGroup(){
        return rgMenu;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断点击的是返回键，并流程结束
        boolean response;
        // Only the back key's ACTION_DOWN is consumed, so the default handling that would finish
        // the activity never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitDialog();
            response = true;
        } else {
            response = super.onKeyDown(keyCode, event);
        }
        return response;
    }
}

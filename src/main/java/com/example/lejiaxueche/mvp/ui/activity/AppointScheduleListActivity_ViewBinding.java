package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;

public class AppointScheduleListActivity_ViewBinding implements Unbinder {
  private AppointScheduleListActivity target;

  private View tvPageTitleView;

  @UiThread
  public AppointScheduleListActivity_ViewBinding(AppointScheduleListActivity target) {
    // Binds against the whole decor view, so every required id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointScheduleListActivity_ViewBinding(final AppointScheduleListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", ImageView.class);
    tvPageTitleView = view;
    // The debouncing listener drops repeat taps that land close together, so finish is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab2menu = Utils.findRequiredViewAsType(source, R.id.tab2menu, "field 'tab2menu'", Tab2Menu.class);
    target.rvAppointed = Utils.findRequiredViewAsType(source, R.id.rv_appointed, "field 'rvAppointed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointScheduleListActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvTitle = null;
    target.tab2menu = null;
    target.rvAppointed = null;

    // The listener is removed so a late tap cannot call back into the released activity.
    tvPageTitleView.setOnClickListener(null);
    tvPageTitleView = null;
  }
}

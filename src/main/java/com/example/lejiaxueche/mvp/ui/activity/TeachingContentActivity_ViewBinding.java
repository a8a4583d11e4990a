package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lejiaxueche.R;

/**
 * Binds TeachingContentActivity's fields and title click to views found under source. Every view
 * here is required, so a layout that lacks one fails during binding.
 */
public class TeachingContentActivity_ViewBinding implements Unbinder {
  private TeachingContentActivity target;

  private View view7f080489;

  @UiThread
  public TeachingContentActivity_ViewBinding(TeachingContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingContentActivity_ViewBinding(final TeachingContentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle' and method 'onViewClicked'");
    target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // The title view is kept so that unbind can remove its click listener.
    view7f080489 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSafetyBeltTitle = Utils.findRequiredViewAsType(source, R.id.tv_safety_belt_title, "field 'tvSafetyBeltTitle'", TextView.class);
    target.ivSafetyBeltTitlePic = Utils.findRequiredViewAsType(source, R.id.iv_safety_belt_titlePic, "field 'ivSafetyBeltTitlePic'", ImageView.class);
    target.tvSafetyBeltTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_safety_belt_titleDesc, "field 'tvSafetyBeltTitleDesc'", TextView.class);
    target.rvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'rvStep'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachingContentActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.toolbar = null;
    target.tvSafetyBeltTitle = null;
    target.ivSafetyBeltTitlePic = null;
    target.tvSafetyBeltTitleDesc = null;
    target.rvStep = null;
    target.tvPrompt = null;

    view7f080489.setOnClickListener(null);
    view7f080489 = null;
  }
}

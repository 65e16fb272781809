/*
 * Inflates or wraps the fragment_google_banner_ad_base layout, which contains an AdManagerAdView,
 * and resolves its required child views into public final fields. Both inflate overloads end in
 * bind, which checks each id in a fixed order and builds the object only once all are found.
 * Otherwise it throws NullPointerException naming the first missing id. rootLayout and the
 * rootView behind getRoot are the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Connects the views of the fragment_google_banner_ad_base layout to this class.
 */
public final class GoogleBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout bannerAdArea;

  /**
   * Typed as the ad SDK's AdManagerAdView; this class only stores the reference and loads nothing
   * into it.
   */
  @NonNull
  public final AdManagerAdView bannerAdView;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private GoogleBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout bannerAdArea, @NonNull AdManagerAdView bannerAdView,
      @NonNull TextView countDownText, @NonNull ImageView coverImage, @NonNull Button dismissButton,
      @NonNull ConstraintLayout nativeAdBottomBar, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.bannerAdArea = bannerAdArea;
    this.bannerAdView = bannerAdView;
    this.countDownText = countDownText;
    this.coverImage = coverImage;
    this.dismissButton = dismissButton;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent then decides whether addView runs, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_google_banner_ad_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception can leave root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static GoogleBannerAdBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Ids are checked in the order below, and the first absent one is reported: with both app_logo
    // and dismissButton missing, the message names app_logo.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewFinder.findChildView(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // The cast runs once app_logo is found and before the other lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of a missing-view exception for
      // any later id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.banner_ad_area;
      ConstraintLayout bannerAdArea = ViewFinder.findChildView(rootView, id);
      if (bannerAdArea == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      AdManagerAdView bannerAdView = ViewFinder.findChildView(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewFinder.findChildView(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewFinder.findChildView(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewFinder.findChildView(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = ViewFinder.findChildView(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // The root view goes in twice, once as rootView and once as rootLayout, so the two fields
      // are one object.
      return new GoogleBannerAdBinding((ConstraintLayout) rootView, appLogo, bannerAdArea,
          bannerAdView, countDownText, coverImage, dismissButton, nativeAdBottomBar, rootLayout);
    }
    // Reached only through a break; id is the failed lookup, converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

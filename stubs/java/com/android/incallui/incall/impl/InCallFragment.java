// Stand-in for the AOSP Dialer's com.android.incallui.incall.impl.InCallFragment: no artifact
// serves the AOSP Dialer. A plain fragment holding the ten fields InCallFragment_MembersInjector
// sets; it is injected from its fragment component when it is first attached.
package com.android.incallui.incall.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.data.repository.ImpressionTagsRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.InterstitialAdLoader;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import javax.inject.Inject;

public class InCallFragment extends Fragment {
  @Inject AdsHistoryLogic adsHistoryLogic;

  @Inject AdsManager googleAdsLogic;

  @Inject AdViewTriggerEventsLogic adViewTriggerEventsLogic;

  @Inject AdsDisplayLogic defaultAdsDisplayLogic;

  @Inject UserRepository userRepository;

  @Inject BaseForegroundServiceUtils baseForegroundServiceUtils;

  @Inject RallaTroConfigurationRepository configurationRallaTroRepository;

  @Inject InternetAndDownloadService genericRepository;

  @Inject InterstitialAdLoader googleAdsRepository;

  @Inject ImpressionTagsRepository defaultImpressionTagsRepository;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((InCallFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectInCallFragment(this);
    }
  }
}

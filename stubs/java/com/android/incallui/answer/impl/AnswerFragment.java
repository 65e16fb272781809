// Stand-in for the AOSP Dialer's com.android.incallui.answer.impl.AnswerFragment: no artifact
// serves the AOSP Dialer. A plain fragment holding the eight fields AnswerFragment_MembersInjector
// sets; it is injected from its fragment component when it is first attached.
package com.android.incallui.answer.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.data.repository.ImpressionTagsRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.UserRepository;
import app.rallatro.repository.AdSelector;

import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsManager;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import javax.inject.Inject;

public class AnswerFragment extends Fragment {
  @Inject AdsHistoryLogic adsHistoryLogic;

  @Inject AdsManager googleAdsLogic;

  @Inject AdViewTriggerEventsLogic adViewTriggerEventsLogic;

  @Inject AdSelector adsDisplayLogic;

  @Inject UserRepository userRepository;

  @Inject InternetAndDownloadService genericRepository;

  @Inject BaseForegroundServiceUtils baseForegroundServiceUtils;

  @Inject ImpressionTagsRepository impressionTagsRepository;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((AnswerFragment_GeneratedInjector) new FragmentComponentManager(this).generatedComponent()).injectAnswerFragment(this);
    }
  }
}

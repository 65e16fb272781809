/*
 * Hilt entry point installed in the fragment component. Its single method is how that component
 * injects fields into an AnswerFragment instance.
 */
package com.android.incallui.answer.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnswerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnswerFragment_GeneratedInjector {
  void injectAnswerFragment(AnswerFragment answerFragment);
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.incallui.answer.impl;

public final class AnswerFragmentPlaceholder {
}

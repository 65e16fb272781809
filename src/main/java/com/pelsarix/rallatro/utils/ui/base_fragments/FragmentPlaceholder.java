/*
 * An empty final class with no fields, methods or behavior.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

public final class FragmentPlaceholder { }

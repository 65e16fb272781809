package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.utils.ui.base_fragments.MenuTabsFragment;

/**
 * Base for MenuFragment2. It declares no injected fields of its own, so it keeps the Hilt
 * injection of MenuTabsFragment, which fills the fields MenuTabsFragment declares.
 */
public abstract class BaseMenuFragment2 extends MenuTabsFragment {
}

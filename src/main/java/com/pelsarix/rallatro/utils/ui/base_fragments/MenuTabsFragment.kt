/*
 * Builds a tabbed menu: a ViewPager2 paired with a TabLayout that shows one icon per page, plus
 * dialogs driven by MenuBaseViewModel's configuration and registration state. onViewCreated runs
 * initViews, setupCollectors, showPopupMessage, setupPagerAdapter and setupViews in that order, so
 * pager and tabLayout are assigned and the adapter is set before the tabs are attached. Subclasses
 * fill the empty hooks to supply the adapter, release their views, leave the ad page and open
 * sign-up. The binding exists only between onCreateView and onDestroyView.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MenuBaseBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.MenuBaseViewModel
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
open class MenuTabsFragment : BaseFragment() {
    val viewModel : MenuBaseViewModel by viewModels()

    private var _bindingBase: MenuBaseBinding? = null
    /**
     * Force-unwraps, so reading it before inflateBinding or after onDestroyView throws.
     */
    val bindingBase get() = _bindingBase!!

    /**
     * Assigned in initViews; reading it or tabLayout earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var pager: ViewPager2
    open lateinit var tabLayout: TabLayout

    @Inject lateinit var permissionsUtils: PermissionsUtils
    @Inject lateinit var baseForegroundServiceUtils: BaseForegroundServiceUtils


    /**
     * Icons indexed by page position in setupTabLayout, so the adapter may expose at most five
     * pages before the lookup runs past the array.
     */
    private val imageResId : IntArray = intArrayOf(
        com.pelsarix.rallatro.utils.R.drawable.ic_bonus_tab,
        com.pelsarix.rallatro.utils.R.drawable.ic_profile_tab,
        com.pelsarix.rallatro.utils.R.drawable.ic_video_library,
        com.pelsarix.rallatro.utils.R.drawable.ic_permissions_tab,
        com.pelsarix.rallatro.utils.R.drawable.ic_contact_us_tab
    )


    /**
     * Set from the "tab" argument in onCreate and stays null when there are no arguments or no
     * such key.
     */
    var tab_param: String? = null

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _bindingBase = MenuBaseBinding.inflate(layoutInflater, container, false)
        return bindingBase.root
    }


    /**
     * Keeps repeated false registration emissions from stacking dialogs; it is cleared only after
     * the register button's hook returns normally.
     */
    private var alertDialogShown = false

    private fun handleUnauthorizedBackendUser() {
        // The refreshed result reaches the UI through registeredState, which setupCollectors
        // observes.
        viewModel.refreshRegistrationState()
    }


    private fun showPopupMessage() {
        // Nothing is shown when no configuration is loaded or it has no popup text.
        val configuration = viewModel.configuration ?: return

        if(configuration.popupMessageText == null)
            return

        // The dialog is built only while attached to an activity; otherwise tmpAlert is null and
        // show is skipped.
        val tmpAlert: Dialog? = this@MenuTabsFragment.activity?.let {
            val builder = AlertDialog.Builder(it, com.pelsarix.rallatro.utils.R.style.AlertDialogPopUp)

            // With a link, yes opens it through ACTION_VIEW; if the URI cannot be parsed or no
            // activity handles it, the exception is caught and the dialog just closes.
            if(configuration.popupMessageLink != null){
                builder.setPositiveButton(R.string.yes) { dialog, _ ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(configuration.popupMessageLink)
                        startActivity(intent)
                    } catch (e: Exception) {
                        dialog.dismiss()
                    }
                }

                builder.setNeutralButton(R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
            } else {
                // Without a link the dialog offers a single button that only dismisses it.
                builder.setPositiveButton(com.pelsarix.rallatro.utils.R.string.dismiss_button_content_description) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            builder.setMessage(configuration.popupMessageText)
            builder.create()
        }

        tmpAlert?.show()
    }

    /**
     * Runs on each resume, right after the registration refresh.
     */
    open fun missingPermissionsTabChange() { }

    // Empty hook for subclasses
    open fun setupPagerAdapter() { }

    // Empty hook for subclasses
    open fun cleanBinding() { }

    // Empty hook for subclasses
    open fun moveToSignUpFragment() { }

    // Empty hook for subclasses
    open fun dismissAdInternalAdsFragment(fragment: Any) { }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            tab_param = it.getString("tab")
        }

        val context = requireContext().applicationContext
        // The application context is passed so the service call does not hold on to the hosting
        // activity.
        baseForegroundServiceUtils.restartRallaTroNotificationService(context, true)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before the binding is nulled so subclasses can still read bindingBase to release
        // their own views.
        cleanBinding()

        _bindingBase = null
    }

    override fun onResume() {
        // Both steps run before super.onResume, on every return to the foreground.
        handleUnauthorizedBackendUser()

        missingPermissionsTabChange()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        setupCollectors()

        // Runs on each view creation, so coming back from the back stack shows the popup again.
        showPopupMessage()

        setupPagerAdapter()

        setupViews()
    }

    open fun initViews() {
        pager = bindingBase.pager
        tabLayout = bindingBase.tablayout
    }

    open fun setupCollectors() {
        // launchWhenStarted pauses collection below STARTED; collectLatest drops work for an older
        // value once a newer one arrives. An emitted false opens the unauthorized dialog.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.registeredState.collectLatest { state ->
                val authorized = state
                if (!authorized) showUnauthorizedDialog()
            }
        }
    }

    open fun setupTabLayout() {
        // attach requires the pager's adapter to be set already, which setupPagerAdapter does
        // before setupViews. Position 1, for example, gets ic_profile_tab and no text.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = null
            tab.setIcon(imageResId[position])
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Skips pages already shown; false jumps to the page without the smooth-scroll
                    // animation.
                    if (pager.currentItem == tab.position) return
                    pager.setCurrentItem(tab.position, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // FragmentStateAdapter tags each page fragment "f" plus its item id, which by
                    // default equals its position, so "f2" is the page that leaving tab 2 hands to
                    // the subclass hook.
                    if (tab.position == 2) {
                        val fragment = childFragmentManager.findFragmentByTag("f2")
                        if (fragment != null) {
                            try {
                                dismissAdInternalAdsFragment(fragment)
                            } catch (e: Exception) {
                                // Errors from the hook are printed and swallowed so the tab switch
                                // still completes.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no action
            }
        })
    }

    open fun setupViews() {
        setupTabLayout()
    }



    // Alert Dialog

    fun showUnauthorizedDialog() {
        activity?.let { parent ->
            val builder = AlertDialog.Builder(parent, com.pelsarix.rallatro.utils.R.style.AlertDialogTheme)

            // No dialog is shown while the activity is finishing or while one is already up.
            if(!parent.isFinishing && !alertDialogShown) {
                alertDialogShown = true

                val dialog: AlertDialog = builder
                    .setTitle(getString(com.pelsarix.rallatro.utils.R.string.registration_error_title))
                    .setMessage(getString(com.pelsarix.rallatro.utils.R.string.registration_error_body))
                    .setPositiveButton(com.pelsarix.rallatro.utils.R.string.register) { _, _ ->
                        try {
                            moveToSignUpFragment()
                            // If the hook throws IllegalArgumentException, this reset is skipped
                            // and the flag stays true.
                            alertDialogShown = false
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                    .create()

                // The dialog cannot be cancelled, so the register button is the only way out.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)

                dialog.show()
            }
        }
    }
}

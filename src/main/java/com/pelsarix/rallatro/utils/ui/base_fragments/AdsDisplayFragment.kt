/*
 * Shows the downloaded in-app ads in a list, lets the user refresh them, and passes a tapped ad to
 * an overridable hook chosen by the ad's type. The lifecycle drives the flow: onCreateView
 * inflates the binding, and onViewCreated runs setupViews, starts the internet-status collector
 * and then asks the view model for a check. Each call to updateAdsList, from setupViews and
 * onResume, registers a download-completed callback on the shared AdsDownloadLogic object; onPause
 * and onDestroyView clear it. Subclasses customise behaviour through the open hooks rather than
 * the lifecycle overrides.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rallatro.repository.AdSelector
import app.ui.binding.InternalAdsBaseBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.logic.AdsDownloadLogic
import com.pelsarix.rallatro.utils.data.logic.AdsManager
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.ui.adapters.Adapter
import com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class AdsDisplayFragment : HiltAdsDisplayFragment() {
    /**
     * These views are assigned in initViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var tvNoInternet: TextView
    open lateinit var rvAds: RecyclerView
    private var _binding: InternalAdsBaseBinding? = null
    /**
     * Valid only between inflateBinding and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var adsDisplayLogic: AdSelector

    @Inject
    lateinit var googleAdsLogic: AdsManager

    @Inject
    lateinit var permissionsUtils: PermissionsUtils

    /**
     * Created in setupRecyclerView, which must run before refreshAds, updateAdsList or
     * setupAdClickListener touch it.
     */
    private lateinit var allAdsAdapter: Adapter
    private var selectedAd: ProperAd? = null
    /**
     * Set on the first handled tap so later taps are ignored; cleared when the ad lookup fails or
     * removeChildFragment runs.
     */
    private var adRequested = false

    open lateinit var refreshAdsBtn: Button
    open lateinit var tvContentAvailability: TextView
    /**
     * Stays UNKNOWN until checkState emits a success or error result.
     */
    private var internetStatus = InternetStatus.UNKNOWN

    val viewModel: InternalAdsBaseViewModel by viewModels()

    companion object {
        const val VIDEO_AD_FRAGMENT_TAG = "smartadd_video_ad_fragment"
        const val IMAGE_AD_FRAGMENT_TAG = "smartadd_image_ad_fragment"
        const val HTML_AD_FRAGMENT_TAG = "smartadd_html_ad_fragment"
        const val SURVEY_AD_FRAGMENT_TAG = "smartadd_survey_ad_fragment"

        const val INTERNAL_AD_KEY = "IS_INTERNAL_AD"
    }

    private fun checkInternetStatus() {
        viewModel.checkInternetAvailability()
    }

    private fun onRefreshClick(view: View) {
        tvNoInternet.isVisible = false
        view.isClickable = false
        refreshAds()
    }

    /**
     * The list is emptied first so stale ads vanish while new ones load. When the device is not
     * roaming, the refresh request passes whether core permissions are granted. When it is
     * roaming, the button is made clickable again, undoing onRefreshClick, and a toast is shown.
     */
    open fun refreshAds() {
        allAdsAdapter.differ.submitList(null)
        if (!AdsStorage.isRoaming()) {

            context?.let {
                googleAdsLogic.preloadAds(context, false)
                viewModel.refreshAds(true, permissionsUtils.hasCorePermissions(it))
            }
            // These toggles run even when context is null and no refresh was requested.
            refreshAdsBtn.isVisible = false
            tvContentAvailability.isVisible = true
        } else {
            refreshAdsBtn.isClickable = true
            context?.let {
                Toast.makeText(it, getString(R.string.error_roaming), Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Assigning the callback replaces any earlier one, so only this fragment's latest registration
     * reacts to download completion.
     */
    open fun updateAdsList() {
        // Set callback to refresh UI when downloads complete
        AdsDownloadLogic.onDownloadCompleted = {
            lifecycleScope.launch {
                val updatedAds = viewModel.downloadedInAppViewableAds
                refreshAdsBtn.isVisible = false

                // For example, an empty list shows the availability text and a list of three ads
                // hides it.
                tvContentAvailability.isVisible =
                    updatedAds.isNullOrEmpty()

                allAdsAdapter.differ.submitList(updatedAds)
            }
        }

        val viewableAds = viewModel.downloadedInAppViewableAds
        // Empty while downloading shows the availability text and waits for the callback. Empty
        // and idle offers the refresh button. Any ads hide the text. The first two branches leave
        // the other views as they were.
        if (viewableAds.isNullOrEmpty() && AdsDownloadLogic.isDownloading) {
            tvContentAvailability.isVisible = true
        } else if (viewableAds.isNullOrEmpty() && !AdsDownloadLogic.isDownloading) {
            refreshAdsBtn.isVisible = true
            refreshAdsBtn.isClickable = true
        } else
            tvContentAvailability.isVisible = false

        allAdsAdapter.differ.submitList(viewableAds)
    }

    open fun setupAdClickListener() {
        allAdsAdapter.setOnItemClickListener { response ->
            if(!adRequested) {
                adRequested = true
                selectedAd = viewModel.getProperAd(response._id)
                // The lookup found no ad, so the list is cleared and the refresh button offered,
                // and adRequested is reset so the next tap is handled.
                if (selectedAd?.ad == null) {
                    allAdsAdapter.differ.submitList(null)
                    refreshAdsBtn.isVisible = true
                    refreshAdsBtn.isClickable = true
                    adRequested = false
                } else {
                    // This only starts a check; internetStatus changes later through the
                    // collector, so showAdByType may still see the previous value.
                    checkInternetStatus()
                    showAdByType()
                }
            }
        }
    }

    open fun setupRecyclerView() {
        allAdsAdapter = Adapter(
            adsDisplayLogic
        )

        rvAds.apply {
            adapter = allAdsAdapter
            // requireActivity throws if the fragment is not attached.
            layoutManager = LinearLayoutManager(requireActivity())
        }
    }

    open fun setupRefreshButton() {
        refreshAdsBtn.setOnClickListener {
            onRefreshClick(it)
        }
    }

    open fun onHtmlAdShown() {}

    open fun onImageAdShown() {}

    open fun onSurveyAdShown() {}

    open fun onVideoAdShown() {}


    open fun cleanBinding(){}

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate ViewBinding
        _binding = InternalAdsBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    open fun initViews() {
        refreshAdsBtn = binding.btnRefreshAds
        tvContentAvailability = binding.tvContentAvailability
        tvNoInternet = binding.tvNoInternet
        rvAds = binding.rvAds
    }


    /**
     * All four hooks are called every time, in this fixed order, whatever the actual ad state.
     */
    fun notifyAdStateChanged(){
        onAdsPrepared()
        onAdsUnavailable()
        onAdsLoading()
        onAdsCleared()
    }

    open fun onAdsLoading() {}

    open fun onAdsUnavailable() {}

    open fun onAdsCleared() {}

    open fun onAdsPrepared() {}

    open fun showAdByType() {
        // Types must match these lowercase strings exactly; any other string matches no branch and
        // nothing is shown.
        when (selectedAd?.ad?.type) {
            "video" -> {
                onVideoAdShown()
            }
            "image" -> {
                onImageAdShown()
            }
            "html" -> {
                onHtmlAdShown()
            }
            "survey" -> {
                onSurveyAdShown()
            }


            null -> {}
        }
    }


    // ==================== Lifecycle Methods ====================

    /**
     * Override inflateBinding() instead if you need to customize layout loading
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)


    /**
     * Override cleanBinding() instead if you need to customize cleanup
     */
    override fun onDestroyView() {
        // The binding is nulled before cleanBinding runs, so an override that reads binding there
        // throws.
        super.onDestroyView()
        _binding = null
        // Clearing the callback stops a later download completion from touching views of the
        // destroyed view.
        AdsDownloadLogic.onDownloadCompleted = null
        cleanBinding()

    }

    /**
     * Override setupViews() instead if you need to customize initial setup
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)  // Ensure base is called
        // setupViews runs before the collector is launched, and the internet check is requested
        // only after that.
        setupViews()
        setupCollectors()
        viewModel.checkInternetAvailability()
    }

    override fun onResume() {
        super.onResume()
        updateAdsList()
    }

    override fun onPause() {
        super.onPause()
        // Download completions while paused are not shown; onResume registers the callback again
        // through updateAdsList.
        AdsDownloadLogic.onDownloadCompleted = null
    }


    /**
     * adRequested is reset even when no fragment is given. The removal goes on the back stack so
     * Back can restore it, and any exception from the transaction is swallowed.
     */
    open fun removeChildFragment(fragmentToRemove: Fragment?){
        adRequested = false
        if (fragmentToRemove != null) {
            try {
                // Get the child fragment manager
                childFragmentManager.beginTransaction().run {
                    remove(fragmentToRemove)
                    addToBackStack(null)
                    commit()
                }
            } catch (e: Exception) { }
        }
    }
    fun findChildFragmentByTag(fragmentTag: String) : Fragment?{
        return childFragmentManager.findFragmentByTag(fragmentTag)
    }
//==================================================
    /**
     * Set up state collectors.
     */
    open fun setupCollectors() {

        // == COLLECT INTERNET AVAILABILITY STATUS ==
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is tied to the view lifecycle, so it stops with the view; loading
            // results leave internetStatus unchanged.
            viewModel.checkState.collectLatest { result ->
                when (result) {
                    is ApiResult.SuccessResult<*> -> {
                        internetStatus = InternetStatus.CONNECTED
                    }

                    is ApiResult.ErrorResult<*> -> {
                        internetStatus = InternetStatus.DISCONNECTED
                    }

                    is ApiResult.LoadingResult<*> -> return@collectLatest
                }
            }
        }
    }


    /**
     * Override initViews() instead if you need to customize view setup
     */
    open fun setupViews() {
        // initViews must come first because the later steps read rvAds and refreshAdsBtn, and
        // setupRecyclerView must precede the two steps that use the adapter.
        initViews()

        // == RECYCLERVIEW SETUP ==
        setupRecyclerView()
        setupRefreshButton()
        updateAdsList()
        setupAdClickListener()

    }

    /**
     * Returns the last status set by the collector, which may lag behind a check that is still
     * running.
     */
    open fun getInternetStatus() = internetStatus


    /**
     * Null until a tap has looked up an ad; a failed lookup leaves it null or with a null ad.
     */
    open fun getSelectedAd() = selectedAd

}

/*
 * Drives a bonus eligibility screen from a view model whose results arrive as ApiResult flows of
 * loading, success or error. onViewCreated copies the binding's views into open fields and then
 * starts five lifecycle-bound collectors: user eligibility history, the one-day calendar list, the
 * voucher list, voucher code redemption and configuration. onResume calls updateVisibility and
 * refreshUserEligibility, which start fetches on the view model; their results come back through
 * those collectors rather than as return values. The fragment binding and the reused voucher popup
 * binding exist only between view creation and onDestroyView. Subclasses change the layout and
 * behaviour by overriding the open hooks.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import com.pelsarix.rallatro.utils.ui.adapters.PopupListAdapter
import com.pelsarix.rallatro.utils.ui.adapters.VouchersAdapter
import com.pelsarix.rallatro.utils.ui.viewmodels.BonusBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.BalloonFactory
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignTop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.FragmentBonusBaseBinding
import app.ui.binding.PopupListViewBinding
import app.ui.binding.VoucherPopupBinding
import java.util.Calendar
import java.util.Date

/**
 * An open Hilt entry point meant to be subclassed; the open view fields and hook methods let a
 * subclass supply its own layout or react to referral taps and progress updates while reusing all
 * the collector logic below.
 */
@AndroidEntryPoint
open class BonusEligibilityFragment : HiltBonusFragmentBase() {

    // Dependency injection
    @Inject
    lateinit var permissionsUtils: PermissionsUtils
    /**
     * by viewModels() scopes the view model to this fragment, so every collector and fetch call in
     * this class shares one instance and its flows.
     */
    val viewModel: BonusBaseViewModel by viewModels()

    // ViewBinding fragment
    private var viewBinding: FragmentBonusBaseBinding? = null
    /**
     * Throws if read before inflateBinding has run or after onDestroyView has set viewBinding to
     * null, so it may only be used while a view exists.
     */
    private val bindingBase: FragmentBonusBaseBinding get() = viewBinding!!
    /**
     * Every open view field is assigned in initViews and read by the collectors; a subclass that
     * overrides inflateBinding with another layout must assign all of them itself, or the first
     * read throws UninitializedPropertyAccessException.
     */
    open lateinit var rvVouchers: RecyclerView
    open lateinit var pbVouchers: ProgressBar
    open lateinit var clVoucherEligibility: ConstraintLayout
    open lateinit var tvSubtitle: TextView
    open lateinit var eligibilityHistoryArea: ConstraintLayout
    open lateinit var bonusActivationInfo: AppCompatTextView
    open lateinit var lastStatusIcon: ImageView
    open lateinit var currentStatusIcon: ImageView
    open lateinit var lastDetailsTextButton: AppCompatTextView
    open lateinit var currentDetailsTextButton: AppCompatTextView
    open lateinit var lastMonthRow: TableRow
    open lateinit var currentMonthRow: TableRow
    open lateinit var eligibilityTableLayout: TableLayout
    open lateinit var optionsLayout: ConstraintLayout
    open lateinit var btnReferral: Button
    open lateinit var eligibilityAreaProgressBar: ProgressBar
    open lateinit var updateProgressBar: ProgressBar
    open lateinit var progressBar: ProgressBar
    open lateinit var txtProgress: AppCompatTextView
    open lateinit var tvNoInternet: TextView
    open lateinit var oneDayListView: ListView

    // Vouchers UI components
    private lateinit var vouchersAdapter: VouchersAdapter
    /**
     * Holds the most recently shown voucher popup so that the dismiss button and the redemption
     * error path can close it; each showVoucherPopup call replaces it with a new window.
     */
    private var popupWindow: PopupWindow? = null

    // Popup component
    private var popupBinding: VoucherPopupBinding? = null
    /**
     * Throws once onDestroyView has cleared popupBinding; the same binding root is placed in every
     * new PopupWindow, so its views keep state between popups unless showVoucherPopup resets them.
     */
    private val popupVoucherBinding: VoucherPopupBinding get() = popupBinding!!

    /**
     * Only calls super; all view setup happens in onViewCreated, once a view lifecycle exists for
     * the collectors to bind to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Delegates to the open inflateBinding so that a subclass can return a different root
        // view.
        return inflateBinding(inflater, container)
    }

    // Initialization of views
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentBonusBaseBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    /**
     * The order matters: the popup binding must exist before the redemption collector touches it,
     * initViews assigns rvVouchers before setupVouchersList uses it, vouchersAdapter must be
     * created before the voucher collector calls it, and setupListeners runs last because it reads
     * btnReferral and the configuration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflatePopupBinding()
        initViews()
        setupVouchersList()
        setupCollectors()
        setupListeners()
    }

    open fun inflatePopupBinding() {
        // Inflated without a parent, so its root is free to become the content of a PopupWindow
        // later.
        popupBinding = VoucherPopupBinding.inflate(LayoutInflater.from(activity))
    }

    open fun initViews() {
        // Note the row mapping: binding row2 becomes currentMonthRow and row3 becomes
        // lastMonthRow; the shared logic only ever reads these fields, never the binding directly.
        bindingBase.run {
            this@BonusEligibilityFragment.tvSubtitle = this.subtitle
            this@BonusEligibilityFragment.optionsLayout = this.optionsLayout
            this@BonusEligibilityFragment.bonusActivationInfo = this.bonusActivationInfo
            this@BonusEligibilityFragment.eligibilityHistoryArea = this.eligibilityHistoryArea
            this@BonusEligibilityFragment.clVoucherEligibility = this.voucherEligibility
            this@BonusEligibilityFragment.tvNoInternet = this.noInternetText
            this@BonusEligibilityFragment.oneDayListView = this.oneDayList
            this@BonusEligibilityFragment.updateProgressBar = this.updateProgress
            this@BonusEligibilityFragment.eligibilityAreaProgressBar = this.eligibilityProgress
            this@BonusEligibilityFragment.lastStatusIcon = this.lastStatusIcon
            this@BonusEligibilityFragment.currentStatusIcon = this.currentStatusIcon
            this@BonusEligibilityFragment.lastDetailsTextButton = this.lastDetails
            this@BonusEligibilityFragment.currentDetailsTextButton = this.currentDetails
            this@BonusEligibilityFragment.currentMonthRow = this.row2
            this@BonusEligibilityFragment.lastMonthRow = this.row3
            this@BonusEligibilityFragment.eligibilityTableLayout = this.eligibilityTable
            this@BonusEligibilityFragment.txtProgress = this.progressText
            this@BonusEligibilityFragment.progressBar = this.progressBar
            this@BonusEligibilityFragment.btnReferral = this.referralButton
            this@BonusEligibilityFragment.rvVouchers = this.vouchersList
            this@BonusEligibilityFragment.pbVouchers = this.vouchersProgress
        }
    }

    open fun setupVouchersList() {
        // A new adapter is created for each view, so a recreated view starts with an empty list
        // until the voucher collector submits data.
        vouchersAdapter = VouchersAdapter()
        rvVouchers.run {
            adapter = vouchersAdapter
            // Horizontal and not reversed, so position 0 is the leftmost voucher, which the
            // success path scrolls back to.
            layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Passing true still shows the button only when the configuration enables invites, because
     * setReferralVisible combines both conditions.
     */
    open fun setupListeners() {
        // Init referral button
        setReferralVisible(true)
        // Set listener
        btnReferral.setOnClickListener { onReferralClicked() }
    }

    // Nothing happens, this is a template fragment
    open fun onReferralClicked() {
    }

    /**
     * Each call launches its own coroutine, so the five flows are collected independently and may
     * update shared views such as updateProgressBar and tvNoInternet in any order.
     */
    open fun setupCollectors() {
        startUserEligibilityCollector()
        startCollectors()
        startVoucherCollectors()
    }

    open fun startUserEligibilityCollector() {
        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view is destroyed; collectLatest cancels the previous block if a new result arrives
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getUserEligibilityFlow().collectLatest { result ->
                val rallaTroConfiguration = viewModel.getRallaTroConfiguration()
                // Read once for each emission and may be null when no configuration is cached; the
                // null is passed through to the popup adapter unchanged.
                val showCurrentDay = rallaTroConfiguration?.showCurrentEligibilityDayAsPending

                when (result) {
                    is ApiResult.LoadingResult -> {
                        // Shows the area with a spinner; the table is INVISIBLE rather than GONE,
                        // so it keeps its space and the area does not resize when the data
                        // arrives.
                        eligibilityHistoryArea.visibility = View.VISIBLE
                        eligibilityAreaProgressBar.visibility = View.VISIBLE
                        eligibilityTableLayout.visibility = View.INVISIBLE
                    }
                    is ApiResult.SuccessResult -> {
                        val userEligibilityInfo = result.data
                        // Either array may be null, which makes updateEligibilityHistory hide the
                        // matching table row.
                        val lastPeriod: Array<Map<String, Boolean>>? =
                            userEligibilityInfo?.previousUserEligibility?.perDayEligibility

                        val currentPeriod: Array<Map<String, Boolean>>? =
                            userEligibilityInfo?.currentUserEligibility?.perDayEligibility

                        eligibilityHistoryArea.visibility = View.VISIBLE
                        eligibilityAreaProgressBar.visibility = View.GONE
                        eligibilityTableLayout.visibility = View.VISIBLE

                        // R.drawable.bonus_missing is passed as the icon for a previous period
                        // that is not eligible, including when no eligibility data is present.
                        updateEligibilityHistory(
                            context,
                            userEligibilityInfo,
                            lastPeriod,
                            currentPeriod,
                            lastMonthRow,
                            currentMonthRow,
                            lastStatusIcon,
                            currentStatusIcon,
                            R.font.primary_font,
                            R.drawable.bonus_missing
                        )

                        // Set up period buttons
                        lastDetailsTextButton.setOnClickListener {
                            // The listeners are reassigned on every success, so each tap opens a
                            // dialog built from the arrays of the latest result.
                            showPeriodPopup(getString(R.string.popup_last_period), lastPeriod, showCurrentDay)
                        }
                        currentDetailsTextButton.setOnClickListener {
                            showPeriodPopup(
                                getString(R.string.popup_current_period),
                                currentPeriod,
                                showCurrentDay
                            )
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // An error hides the whole history area; the table's own visibility is
                        // left as it was.
                        eligibilityHistoryArea.visibility = View.GONE
                        eligibilityAreaProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Sets status icons and their tap tooltips for both periods. A previous period shows the
     * eligible icon only when isUserEligible is exactly true; null info, null flag or false all
     * give the missing icon. The current period is matched against three status strings; any other
     * value, or null, leaves the icon and listener from the earlier call unchanged. Rows are
     * hidden when their day arrays are null.
     */
    private fun updateEligibilityHistory(
        context: Context?,
        userEligibilityInfo: UserEligibilityInfo?,
        lastMonthEligibilityDays: Array<Map<String, Boolean>>?,
        currentMonthEligibilityDays: Array<Map<String, Boolean>>?,
        lastMonthRow: TableRow?,
        currentMonthRow: TableRow?,
        lastStatusIcon: ImageView?,
        currentStatusIcon: ImageView?,
        textFont: Int,
        bonusMissingNewIcon: Int
    ) {
        if (lastMonthEligibilityDays == null) {
            lastMonthRow?.visibility = View.GONE
        }
        if (currentMonthEligibilityDays == null) {
            currentMonthRow?.visibility = View.GONE
        }

        // Previous period status and its tooltip
        if (userEligibilityInfo?.previousUserEligibility?.isUserEligible == true) {
            lastStatusIcon?.setBackgroundResource(R.drawable.bonus_bonus)
            lastStatusIcon?.setOnClickListener {
                try {
                    // Each tap builds a new balloon; a null balloon, or any exception while
                    // building or showing it, is caught and the tap shows nothing.
                    val balloon: Balloon? = BalloonFactory.createBalloon(
                        context,
                        context?.getText(R.string.tooltip_previous_eligible).toString(),
                        ArrowOrientation.BOTTOM,
                        textFont,
                        false
                    )
                    if (balloon != null) {
                        // showAlignTop places the balloon above the icon, matching the BOTTOM
                        // arrow that points down at it.
                        lastStatusIcon.showAlignTop(balloon)
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            lastStatusIcon?.setBackgroundResource(bonusMissingNewIcon)
            lastStatusIcon?.setOnClickListener {
                try {
                    val balloon: Balloon? = BalloonFactory.createBalloon(
                        context,
                        context?.getText(R.string.tooltip_previous_missing).toString(),
                        ArrowOrientation.BOTTOM,
                        textFont,
                        false
                    )
                    if (balloon != null) {
                        lastStatusIcon.showAlignTop(balloon)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Current period status and its tooltip
        when (userEligibilityInfo?.currentUserEligibility?.currentBonusStatus) {
            "BONUS_STATUS_OK" -> {
                // BONUS_STATUS_OK, BONUS_STATUS_WARNING and BONUS_STATUS_MISSING each pair their
                // own drawable with their own tooltip string; adding a status means adding a
                // branch with both.
                currentStatusIcon?.setBackgroundResource(R.drawable.bonus_ok)
                currentStatusIcon?.setOnClickListener {
                    try {
                        val balloon: Balloon? = BalloonFactory.createBalloon(
                            context,
                            context?.getText(R.string.tooltip_current_eligible).toString(),
                            ArrowOrientation.BOTTOM,
                            textFont,
                            false
                        )
                        if (balloon != null) {
                            currentStatusIcon.showAlignTop(balloon)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            "BONUS_STATUS_WARNING" -> {
                currentStatusIcon?.setBackgroundResource(R.drawable.bonus_warning)
                currentStatusIcon?.setOnClickListener {
                    try {
                        val balloon: Balloon? = BalloonFactory.createBalloon(
                            context,
                            context?.getText(R.string.tooltip_current_warning).toString(),
                            ArrowOrientation.BOTTOM,
                            textFont,
                            false
                        )
                        if (balloon != null) {
                            currentStatusIcon.showAlignTop(balloon)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            "BONUS_STATUS_MISSING" -> {
                currentStatusIcon?.setBackgroundResource(R.drawable.bonus_missing)
                currentStatusIcon?.setOnClickListener {
                    try {
                        val balloon: Balloon? = BalloonFactory.createBalloon(
                            context,
                            context?.getText(R.string.tooltip_current_missing).toString(),
                            ArrowOrientation.BOTTOM,
                            textFont,
                            false
                        )
                        if (balloon != null) {
                            currentStatusIcon.showAlignTop(balloon)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Collects the calendar flow that fills the one-day list shown on the screen itself, as
     * opposed to the period dialogs.
     */
    private fun startCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getEligibilityCalendarFlow().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        // updateProgressBar is also switched by the configuration collector, so a
                        // result on one flow can hide the spinner while the other is still
                        // loading.
                        oneDayListView.visibility = View.GONE
                        tvNoInternet.visibility = View.GONE
                        updateProgressBar.visibility = View.VISIBLE
                    }

                    is ApiResult.SuccessResult -> {
                        try {
                            // splitCalendarEligibility returns a pair whose first and second
                            // values are handed to PopupListAdapter in that order, the same shape
                            // showPeriodPopup uses.
                            val fullHistoryArray =
                                viewModel.splitCalendarEligibility(result.data)

                            val rallaTroConfiguration = viewModel.getRallaTroConfiguration()
                            val showCurrentDay =
                                rallaTroConfiguration?.showCurrentEligibilityDayAsPending

                            val listAdapter = PopupListAdapter(
                                requireActivity(),
                                fullHistoryArray.first,
                                fullHistoryArray.second,
                                showCurrentDay
                            )

                            oneDayListView.adapter = listAdapter

                            val showReferral = true
                            // With showReferral fixed to true, the referral button on success
                            // depends only on the configuration flag.
                            setReferralVisible(showReferral)

                            // The fade-in runs only when the list was not already visible, so
                            // repeated successes swap the adapter without flashing the list.
                            if (oneDayListView.visibility != View.VISIBLE) {
                                oneDayListView.visibility = View.VISIBLE
                                oneDayListView.alpha = 0.0f

                                // The duration is the platform's medium animation time;
                                // setListener(null) clears any listener left on the view's
                                // animator.
                                val shortAnimTime =
                                    resources.getInteger(android.R.integer.config_mediumAnimTime)
                                oneDayListView.animate()
                                    .alpha(1.0f)
                                    .setDuration(shortAnimTime.toLong())
                                    .setListener(null)
                            }

                            tvNoInternet.visibility = View.GONE
                            updateProgressBar.visibility = View.GONE
                        } catch (e: Exception) {
                            // On an exception the spinner is hidden and the error logged; the list
                            // and tvNoInternet keep their earlier visibility.
                            updateProgressBar.visibility = View.GONE
                            Log.e(
                                "BonusEligibilityFragment",
                                "RestApiHandler.getUserEligibilityCalendarInfoList: ERROR ON REQUEST SUCCESS -> $e",
                                e
                            )
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        try {
                            // An error hides the list, shows the no-internet text and hides the
                            // referral button whatever the configuration says.
                            oneDayListView.visibility = View.GONE
                            tvNoInternet.visibility = View.VISIBLE
                            updateProgressBar.visibility = View.GONE
                            setReferralVisible(false)
                        } catch (e: Exception) {
                            "RestApiHandler.getUserEligibilityCalendarInfoList: ERROR ON REQUEST ERROR -> $e"
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches three collectors: the voucher list, the result of redeeming a voucher, and the
     * configuration that drives the bonus progress bar.
     */
    private fun startVoucherCollectors() {
        // Vouchers list
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getVoucherEligibilityFlow().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        pbVouchers.visibility = View.VISIBLE
                        // While vouchers reload, clicks are replaced with a no-op and the list is
                        // dimmed to half opacity, so a stale voucher cannot be opened.
                        vouchersAdapter.setOnVoucherClick { }
                        rvVouchers.alpha = .50f
                    }
                    is ApiResult.SuccessResult -> {
                        // Scrolls back to the first voucher on every success.
                        rvVouchers.smoothScrollToPosition(0)
                        val voucherEligibility = result.data

                        pbVouchers.visibility = View.GONE
                        rvVouchers.alpha = 1.0f

                        val vouchers = voucherEligibility?.vouchers

                        // Only a non-empty list updates the section; for a null or empty list the
                        // container keeps its visibility, the adapter keeps its previous items and
                        // the click handler stays the no-op set during loading.
                        if (vouchers.isNullOrEmpty() == false && voucherEligibility != null) {
                            if (clVoucherEligibility.visibility != View.VISIBLE) {
                                clVoucherEligibility.visibility = View.VISIBLE
                                clVoucherEligibility.alpha = 0.0f

                                val shortAnimTime =
                                    resources.getInteger(android.R.integer.config_mediumAnimTime)
                                clVoucherEligibility.animate()
                                    .alpha(1.0f)
                                    .setDuration(shortAnimTime.toLong())
                                    .setListener(null)
                            }

                            bindVoucherEligibility(voucherEligibility)
                            // A null redeemed flag counts as not redeemed, so redeem is offered
                            // unless redeemed is exactly true.
                            vouchersAdapter.setShowRedeem(voucherEligibility.redeemed != true)
                            // The array is converted to a list before submission; vouchers cannot
                            // be null here because of the check above.
                            vouchersAdapter.differ.submitList(
                                voucherEligibility.vouchers?.toList()
                            )
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        clVoucherEligibility.visibility = View.GONE
                        pbVouchers.visibility = View.GONE
                        rvVouchers.alpha = 1.0f
                    }
                }
            }
        }

        // Voucher code redemption
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Results of redeemVoucher, started from the popup's redeem button, arrive here.
            viewModel.getVoucherCodeFlow().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        popupVoucherBinding.pbLoading.visibility = View.VISIBLE
                        // setOnClickListener in showVoucherPopup makes the button clickable again,
                        // which is what undoes this for the next popup.
                        popupVoucherBinding.btnRedeem.isClickable = false
                    }
                    is ApiResult.SuccessResult -> {
                        // A success with a null code changes nothing, so the popup spinner stays
                        // visible. With a code, the popup switches in place to show it and
                        // eligibility is fetched again.
                        result.data?.code?.let { voucherCode ->
                            refreshUserEligibility()
                            popupVoucherBinding.pbLoading.visibility = View.GONE
                            popupVoucherBinding.voucherCodeLayout.visibility = View.VISIBLE
                            popupVoucherBinding.btnRedeem.visibility = View.GONE
                            popupVoucherBinding.tvVoucherCode.text = voucherCode
                            Toast.makeText(
                                requireContext(),
                                R.string.bonus_vouchers_redeem_success_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Example: errorCode 599 with a non-empty message turns off redeem buttons
                        // across the list and shows that message; 599 with an empty message, or
                        // any other code such as 500, shows the general error.
                        when (result.errorCode) {
                            599 -> {
                                // Set vouchers to not clickable
                                if (result.message.isNullOrEmpty().not()) {
                                    // ✔️ PERSONALIZED ERROR
                                    vouchersAdapter.setShowRedeem(false)
                                    // notifyDataSetChanged rebinds every item so the setShowRedeem
                                    // change reaches the items already on screen.
                                    vouchersAdapter.notifyDataSetChanged()
                                    Toast.makeText(
                                        requireContext(),
                                        result.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        R.string.bonus_vouchers_general_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            else -> {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.bonus_vouchers_general_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Every error path ends the same way: the popup spinner is hidden, the
                        // popup closed and user eligibility fetched again.
                        popupVoucherBinding.pbLoading.visibility = View.GONE
                        popupWindow?.dismiss()
                        refreshUserEligibility()
                    }
                }
            }
        }

        // Configuration 
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getConfigurationProperty().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        tvNoInternet.visibility = View.GONE
                        updateProgressBar.visibility = View.VISIBLE
                    }

                    is ApiResult.SuccessResult -> {
                        val configuration = result.data

                        // A success with null data leaves updateProgressBar visible, since only
                        // updateBonusDate hides it.
                        configuration?.let {
                            // The lambda passes the view fields into updateBonusProgress, so the
                            // progress UI is only touched when a next bonus date exists.
                            updateBonusDate(
                                it.nextBonusDate,
                                it.registrationDate,
                                { nextBonusDate, registrationDate ->
                                    updateBonusProgress(
                                        nextBonusDate,
                                        registrationDate,
                                        progressBar,
                                        txtProgress,
                                        bonusActivationInfo,
                                        updateProgressBar,
                                        optionsLayout
                                    )
                                },
                                tvNoInternet,
                                updateProgressBar
                            )
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        // Shares tvNoInternet and updateProgressBar with the calendar collector,
                        // so either flow's error shows the same message.
                        tvNoInternet.visibility = View.VISIBLE
                        updateProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Installs the click rule for the current list, checked in order. Example: redeemed true and a
     * voucher without a code gives the already-redeemed toast; redeemed not true, eligible false
     * and no code shows the voucher's ineligibility reason; any voucher that already has a code
     * always opens the popup so its code can be viewed and copied. A null eligible flag counts as
     * eligible.
     */
    open fun bindVoucherEligibility(voucherEligibility: VoucherEligibilityInfo) {
        vouchersAdapter.setOnVoucherClick { voucher ->
            if (voucherEligibility.redeemed == true && voucher.voucherCode == null) {
                // Show toast warning message
                Toast.makeText(
                    requireContext(),
                    R.string.bonus_vouchers_already_redeemed_error,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (voucher.eligible == false && voucher.voucherCode == null) {
                Toast.makeText(
                    requireContext(),
                    voucher.ineligibilityReason,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showVoucherPopup(voucher)
            }
        }
    }

    // Voucher popup
    open fun showVoucherPopup(voucher: Voucher) {
        // Every popup reuses this one root view, so all the fields below are set again on each
        // call to clear the previous voucher's state.
        val popupView = popupVoucherBinding.root
        // MATCH_PARENT in both directions makes the popup cover the whole window; focusable true
        // lets it take focus and key input from the screen beneath.
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true // Focusable
        )
        popupWindow?.animationStyle = android.R.style.Animation_Dialog
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
        popupWindow?.setOnDismissListener {}

        popupVoucherBinding.apply {
            // Image
            root.context.let { context ->
                Glide.with(context)
                    .load(voucher.imageUrl)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(this.ivVoucherImage)
            }
            // Title and description
            tvTitle.text = voucher.title
            tvDescription.text = voucher.description
            // Dismiss
            tvDismiss.setOnClickListener {
                popupWindow?.dismiss()
            }
            // Copy code
            iBtnCopy.setOnClickListener {
                // Copies whatever tvVoucherCode shows at tap time, which is either the voucher's
                // existing code or the one set by the redemption collector.
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("voucher", tvVoucherCode.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    context,
                    R.string.bonus_vouchers_code_copied,
                    Toast.LENGTH_LONG
                ).show()
            }
            // Redeem
            if (voucher.voucherCode != null) {
                voucherCodeLayout.visibility = View.VISIBLE
                btnRedeem.visibility = View.GONE
                tvVoucherCode.text = voucher.voucherCode
            } else {
                voucherCodeLayout.visibility = View.GONE
                btnRedeem.visibility = View.VISIBLE
            }
            btnRedeem.setOnClickListener {
                // The result does not return here; it arrives in the voucher code collector, which
                // updates this same popup.
                viewModel.redeemVoucher(voucher)
            }
        }
    }

    /**
     * Only starts a fetch; the result reaches the UI through the view model's flows.
     */
    private fun refreshUserEligibility() {
        viewModel.fetchUserEligibility()
    }

    /**
     * Builds a dialog for one period's day array; splitDaysEligibility produces the same pair
     * shape as the calendar split, so PopupListAdapter can render either.
     */
    private fun showPeriodPopup(
        titleText: String,
        daysEligibilityArray: Array<Map<String, Boolean>>?,
        showCurrentEligibilityDayAsPending: Boolean?
    ) {
        // Show only the last or current month when this data comes in there
        val fullHistoryArray = viewModel.splitDaysEligibility(daysEligibilityArray)

        val listAdapter = PopupListAdapter(
            requireActivity(),
            fullHistoryArray.first,
            fullHistoryArray.second,
            showCurrentEligibilityDayAsPending
        )
        // A fresh layout is inflated for each dialog, so the list view passed on is never shared
        // between dialogs.
        val listLayout = PopupListViewBinding.inflate(layoutInflater)
        val popupListView = listLayout.popupList
        popupListView.adapter = listAdapter
        popupListView.visibility = View.VISIBLE
        showDialogWithTitle(
            context,
            popupListView,
            titleText,
            R.font.primary_font
        )
    }

    /**
     * Builds and shows a themed dialog with a custom bold centered title, the given list as its
     * body and one OK button whose null listener just lets the dialog close.
     */
    private fun showDialogWithTitle(
        context: Context?,
        listView: ListView,
        title: String,
        textFont: Int
    ) {
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
        // Set up alert dialog ok button
        val ok = context?.resources?.getString(R.string.permissions_ok)
        // Add the buttons
        alertDialog.setPositiveButton(ok, null)
        // Add title
        val btnTextView = TextView(context)
        btnTextView.text = title
        // Padding values are raw pixels, while the 20f text size below is in scaled pixels.
        btnTextView.setPadding(10, 40, 10, 20)
        btnTextView.gravity = Gravity.CENTER
        btnTextView.setTextColor(Color.BLACK)
        btnTextView.textSize = 20f
        btnTextView.setTypeface(ResourcesCompat.getFont(requireContext(), textFont), Typeface.BOLD)
        alertDialog.setCustomTitle(btnTextView).create()
        // Add view to dialog
        if (listView.parent != null) {
            (listView.parent as ViewGroup).removeView(listView)
        }
        alertDialog.setView(listView)
        // Show dialog on screen
        alertDialog.show()

        return
    }

    /**
     * Requires registrationDate to be non-null whenever nextBonusDate is set, because of the !!
     * below. Without a next bonus date it shows the no-internet text instead; the spinner is
     * hidden in both cases.
     */
    private fun updateBonusDate(
        nextBonusDate: Date?,
        registrationDate: Date?,
        updateBonusDateUI: (Long, Long) -> Unit,
        noInternetStatusLayout: TextView?,
        progressBar: ProgressBar?
    ) {
        if (nextBonusDate?.time != null) {
            updateBonusDateUI(nextBonusDate.time, registrationDate?.time!!)
        } else {
            noInternetStatusLayout?.visibility = View.VISIBLE
        }
        progressBar?.visibility = View.GONE
    }

    /**
     * Shows how far the current month has progressed toward the next bonus. Example: in a 30-day
     * month with daysUntil returning 12, max becomes 30, progress 18 and the text reads 12; a
     * result above max gives a negative progress, which ProgressBar clamps to its minimum.
     * progressBar must be non-null despite its type, because of the !! on max.
     */
    private fun updateBonusProgress(
        nextBonusDate: Long,
        registrationDate: Long?,
        progressBar: ProgressBar?,
        txtProgress: AppCompatTextView?,
        bonusActivationInfo: AppCompatTextView?,
        updateProgressBar: ProgressBar?,
        optionsLayout: ConstraintLayout?
    ) {
        txtProgress?.let { TextViewCompat.setAutoSizeTextTypeWithDefaults(txtProgress, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) }
        // Only ever sets VISIBLE; nothing in this method hides the activation info again.
        if (viewModel.isNewlyRegistered(registrationDate) && bonusActivationInfo != null) {
            bonusActivationInfo.visibility = View.VISIBLE
        }
        progressBar?.max = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        progressBar?.progress = progressBar?.max!! - viewModel.daysUntil(nextBonusDate).toInt()
        txtProgress?.text = viewModel.daysUntil(nextBonusDate).toString()
        updateProgressBar?.visibility = View.GONE
        optionsLayout?.visibility = View.VISIBLE
        // Runs after all views are updated, whether the update came from the configuration
        // collector or from reloadData.
        onBonusProgressUpdated()
    }

    /**
     * Empty, this will be overriden by other views that need to modify
     * progress bar text or specific views when displayed
     */
    open fun onBonusProgressUpdated() {
    }

    /**
     * Shown only when both the configuration flag and visible are true; a missing configuration or
     * flag counts as disabled. Example: flag true and visible false gives GONE.
     */
    open fun setReferralVisible(visible: Boolean) {
        val rallaTroConfiguration = viewModel.getRallaTroConfiguration()
        val showFriendReferralsButton = rallaTroConfiguration?.inviteFriendsEnabled ?: false
        btnReferral.visibility =
            if (showFriendReferralsButton && visible) View.VISIBLE else View.GONE
    }

    // Visibility of certain views
    open fun updateVisibility() {
        // A counter above 1, or no counter at all, takes the full path: bonus progress and remote
        // user eligibility. A counter of 1 or less, such as 0, hides the subtitle, options,
        // activation info and history, and fetches only vouchers. onResume calls
        // refreshUserEligibility right after this on both paths.
        val billingPeriodCounter = viewModel.getBillingPeriodCounter()

        if (billingPeriodCounter != null) {
            if (billingPeriodCounter > 1) {
                reloadData()
                // User eligibility info
                viewModel.fetchRemoteUserEligibility()
            } else {
                tvSubtitle.visibility = View.GONE
                optionsLayout.visibility = View.GONE
                bonusActivationInfo.visibility = View.GONE
                eligibilityHistoryArea.visibility = View.GONE
                setReferralVisible(true)
                viewModel.fetchVoucherEligibility()
            }
        } else {
            reloadData()
            // User eligibility info
            viewModel.fetchRemoteUserEligibility()
        }
    }

    /**
     * Uses the cached configuration when both dates are present, updating the progress directly
     * without a request; otherwise it asks for the configuration, whose result arrives through the
     * configuration collector.
     */
    private fun reloadData() {
        val rallaTroConfiguration = viewModel.getRallaTroConfiguration()
        val nextBonusDate = rallaTroConfiguration?.nextBonusDate
        val registrationDate = rallaTroConfiguration?.registrationDate

        if (nextBonusDate != null && registrationDate != null) {
            this@BonusEligibilityFragment.updateBonusProgress(
                nextBonusDate.time,
                registrationDate.time,
                this@BonusEligibilityFragment.progressBar,
                this@BonusEligibilityFragment.txtProgress,
                this@BonusEligibilityFragment.bonusActivationInfo,
                this@BonusEligibilityFragment.updateProgressBar,
                this@BonusEligibilityFragment.optionsLayout
            )
        } else {
            //  Requests
            viewModel.fetchConfiguration()
        }
    }

    /**
     * Called at the end of onDestroyView, after the base bindings are cleared, so a subclass can
     * release its own view references.
     */
    open fun cleanBinding() {}

    /**
     * Runs on every resume, so data is requested again whenever the user returns to the screen;
     * this class's work is done before super.onResume.
     */
    override fun onResume() {
        updateVisibility()

        refreshUserEligibility()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the bindings are dropped here; the open view fields
        // still point at the old views until initViews reassigns them on the next onViewCreated.
        viewBinding = null
        popupBinding = null
        cleanBinding()
    }
}

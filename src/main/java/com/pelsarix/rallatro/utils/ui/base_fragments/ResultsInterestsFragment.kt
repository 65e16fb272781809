/*
 * Shows a checkable list of interests, lets the user tick some and sends the ticked values to the
 * view model to update the user's registration. onViewCreated binds the views, starts two flow
 * collectors, takes the user from the view model and fills the list, and onResume asks the view
 * model to load interests, whose success result rebuilds the list from the returned entries.
 * Subclasses hook in through open methods called at fixed points: customiseViews, afterViewsReady
 * and onFragmentReady during setup, moveToNextFragment or onInterestsComplete after a success on
 * the internet-state flow, and onSubmitFailed when the user is not registered. The items list, the
 * two parallel string arrays and the user are shared by list building and submission.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.ui.adapters.InterestAdapter
import com.pelsarix.rallatro.utils.ui.viewmodels.InterestsBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.InterestsBaseBinding
import models.Interest
import models.InterestViewHolder

@AndroidEntryPoint
open class ResultsInterestsFragment : HiltInterestsFragmentBase(){


    /**
     * Display texts; populateList pairs each entry with interestsValues at the same index, so both
     * arrays must have equal length and be set before populateList runs.
     */
    private lateinit var interests: Array<String>
    private lateinit var interestsValues: Array<String>

    val viewModel: InterestsBaseViewModel by viewModels()

    private var interestsAdapter: ArrayAdapter<Interest?>? = null

    /**
     * Rebuilt by populateList; the adapter gets a new list holding the same Interest objects, so
     * toggles made through the adapter show up here when submitInterests reads isChecked.
     */
    private var items: ArrayList<Interest> = ArrayList()

    private var user: User? = null

    private var _binding: InterestsBaseBinding? = null

    open lateinit var btnSubmit: Button
    open lateinit var progressBar: ProgressBar
    open lateinit var extraDotIcon: ImageView
    open lateinit var interestsListView: ListView
    open lateinit var tvNoInternet: TextView

    @Inject lateinit var baseForegroundServiceUtils: BaseForegroundServiceUtils

    /**
     * Valid only between inflateBinding and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val bindingBase: InterestsBaseBinding
        get() = _binding!!

    open fun customiseViews(){}
    open fun moveToNextFragment(){}

    open fun cleanBinding(){

    }


    /**
     * Flips the checked state of the item at position i and mirrors it on the row's checkbox,
     * reached through the InterestViewHolder the adapter keeps in the row's tag.
     */
    private fun onItemClicked(parent: AdapterView<*>, v: View, i: Int, id: Long){
        val item: Interest? = interestsAdapter?.getItem(i)
        item?.toggle()
        (v.tag as InterestViewHolder).checkBox.isChecked = item?.isChecked ?: false
    }

    open fun onInterestsComplete(){

    }

    private fun onSubmitClicked(view: View){
        submitInterests()
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View{
        _binding = InterestsBaseBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first because every later step uses the lateinit views; loadUser must
        // come before loadLocalInterests so populateList can pre-check the user's saved interests.
        initViews()
        setupCollectors()
        loadUser()
        setupViews()
        customiseViews()
        loadLocalInterests()
        afterViewsReady()
        onFragmentReady()
    }

    open fun afterViewsReady(){}

    open fun onSubmitFailed(){

    }

    /**
     * With a null configuration or the backend flag false, the bundled arrays are shown at once;
     * with the flag true nothing is loaded here and the list waits for the interests collector.
     */
    open fun loadLocalInterests(){
        val ad = viewModel.configuration
        val autoDown = ad?.backendCitiesAndInterestsEnabled ?: false
        if (autoDown){

        }
        else{
            interests = resources.getStringArray(R.array.interests_array)
            interestsValues =  resources.getStringArray(R.array.interests_array_values)
            populateList()
        }
    }

    private fun submitInterests() {
        //disable submit button
        btnSubmit.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE

        // Only ticked items count, e.g. A ticked, B not, C ticked gives the values of A and C in
        // list order.
        val interestsSelected = items.filter { it.isChecked }.map { it.value }

        user?.userInterests = interestsSelected as ArrayList<String>

        // When the user is not registered, a toast is shown and subclasses are told through
        // onSubmitFailed; otherwise the user, which must be non-null here, is sent along with the
        // stored token.
        if (!viewModel.isRegistered){
            try {
                showRegistrationProblem()
                onSubmitFailed()
            } catch (iae: IllegalArgumentException){
                iae.printStackTrace()
            }
        }
        else {
            viewModel.updateUserRegistration(
                user!!,
                AdsStorage.getStoredToken(requireContext())
            )
        }
    }

    open fun onFragmentReady(){

    }

    /**
     * Runs on every resume, so coming back to the fragment loads interests again and, on success,
     * rebuilds the list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadInterests()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed;
        // subclasses release their own references in cleanBinding afterwards.
        _binding = null
        cleanBinding()
    }

    open fun initViews(){
        btnSubmit = bindingBase.btnSubmit
        progressBar = bindingBase.progressBar
        extraDotIcon = bindingBase.extraDotIcon
        interestsListView = bindingBase.interestsListView
        tvNoInternet = bindingBase.tvNoInternet
    }

    open fun setupViews(){
        bindSubmitClick()
        showExtraDot()

    }


    /**
     * The extra dot stays visible only while the view model reports that settings registration is
     * still required.
     */
    open fun showExtraDot(){
        if (!viewModel.isSettingsRegistrationRequired())
            extraDotIcon.visibility = View.GONE
    }

    open fun bindSubmitClick() {
        btnSubmit.setOnClickListener {
            onSubmitClicked(it)
        }

    }

    private fun loadUser(){
        user = viewModel.user
    }

    private fun showErrorToast(context: Context?, errorCode: Int?, errorMessage: String?) {
        if (activity != null) {

            // Only a network-error code leads to a toast, built on the activity's application
            // context so it can outlive this fragment.
            if (errorCode != null && errorCode == NetworkCodes.NETWORK_ERROR.code)
                Toast.makeText(
                    activity!!.applicationContext, context?.resources?.getString(R.string.err_msg_no_network), Toast.LENGTH_LONG
                ).show()
            else if (errorCode != null && errorCode == NetworkCodes.UNAUTHORIZED.code ||
                errorCode != null && errorCode == NetworkCodes.FORBIDDEN.code
            )
                errorMessage
            else if (errorCode != null &&
                errorCode == NetworkCodes.INTERNAL_SERVER_ERROR.code) {
                errorMessage.run {  }
            }

        }
    }

    private fun showContent(){
        btnSubmit.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    open fun showRegistrationProblem(){
        if (activity != null){
            Toast.makeText(activity!!.applicationContext,
                context?.resources?.getString(R.string.registration_problem), Toast.LENGTH_LONG).show()

        }
    }

    open fun setupCollectors(){
        // launchWhenStarted runs collection only while the view lifecycle is at least STARTED and
        // cancels it when the view is destroyed; collectLatest drops the handling of a value once
        // a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getInternetState().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        //disable submit button
                        btnSubmit.visibility = View.INVISIBLE
                        progressBar.visibility = View.VISIBLE
                    }
                    is ApiResult.SuccessResult -> {
                        try {
                            showContent()
                        } catch (iae: IllegalArgumentException){
                            iae.printStackTrace()
                        }
                        when {
                            // On success, if settings registration is no longer required the
                            // fragment moves on; otherwise subclasses handle completion in
                            // onInterestsComplete.
                            !viewModel.isSettingsRegistrationRequired() -> {
                                moveToNextFragment()

                            }
                            else -> {
                                onInterestsComplete()
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {

                        //set error message that couldnot update info
                        btnSubmit.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE

                        showErrorToast(
                            context,
                            result.errorCode,
                            result.message
                        )
                    }
                } //when 1
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Drives the list area: loading hides the list, button and no-internet text, success
            // rebuilds and shows the list, and error swaps the list for the no-internet text.
            viewModel.getInterestsState().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        //set progress bar visibility to ON
                        progressBar.visibility = View.VISIBLE
                        interestsListView.visibility = View.GONE
                        btnSubmit.visibility = View.INVISIBLE
                        tvNoInternet.visibility = View.GONE
                    }
                    is ApiResult.SuccessResult -> {
                        // When the data or its interestsArray is null, the current list stays as
                        // it is, but the list and button are still made visible below.
                        result.data?.interestsArray?.let { interestsList ->
                            val newInterests = ArrayList<String>()
                            val newValues = ArrayList<String>()
                            // Entries missing a translation or a value are skipped, so the two
                            // arrays line up by index.
                            interestsList.forEach {
                                val trans = it.translation
                                val value = it.value
                                if (trans != null && value != null) {
                                    newInterests.add(trans)
                                    newValues.add(value)
                                }
                            }
                            // For example, three server entries with one lacking a value give two
                            // display texts and two values at matching indexes.
                            interests = newInterests.toTypedArray()
                            interestsValues = newValues.toTypedArray()
                            populateList()
                        }
                        progressBar.visibility = View.GONE
                        interestsListView.visibility = View.VISIBLE
                        btnSubmit.visibility = View.VISIBLE
                    }
                    is ApiResult.ErrorResult -> {
                        // The submit button keeps the INVISIBLE state set while loading, so
                        // nothing can be submitted from this state.
                        interestsListView.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        tvNoInternet.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    open fun populateList(){

        // A fresh list replaces the old one, so selections ticked before a reload are dropped and
        // only the user's saved interests come back checked.
        items = ArrayList()

        interestsListView.setOnItemClickListener{ parent,v,i,l ->
            onItemClicked(parent,v,i,l)
        }


        for (index in interests.indices){

            // Null when the user or their interest list is null; the == true check below turns
            // that into unchecked, e.g. saved ["music"] checks only the entry whose value is
            // "music".
            val isSelected = user?.userInterests?.any { it == interestsValues[index] }

            val interest = Interest(interests[index], interestsValues[index], isSelected == true)

            items.add(interest)
        }

        // Stays null when the fragment has no context, in which case the list view gets no
        // adapter.
        interestsAdapter = context?.let {
            InterestAdapter(it, items.toList())
        }


        interestsListView.adapter = interestsAdapter

    }

}

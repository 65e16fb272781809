package com.pelsarix.rallatro.utils.ui.base_fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import databinding.TermsBinding
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.ui.viewmodels.TermsBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * Base class for a Fragment that displays terms and conditions and handles user acceptance by sending a transaction event to the [TermsBaseViewModel].
 *
 * The fragment shows the terms text with clickable links and a submit button.
 * An "APP_INSTALLED" event is sent when the fragment is created, and a "TERMS_ACCEPTED"
 * event is sent when the submit button is clicked, after which [moveToNextFragment] is called.
 *
 * @property viewModel the [TermsBaseViewModel] receiving the registration events.
 * @property btnSubmit The button accepting the terms.
 */
@AndroidEntryPoint
open class TermsFragment2 : HiltContextFragment() {
    val viewModel: TermsBaseViewModel by viewModels()

    /**
     * Submit button view triggering terms acceptance flow.
     */
    open lateinit var btnSubmit: Button

    /**
     * TextView displaying full terms content with clickable hyperlinks.
     */
    open lateinit var termsEnd: TextView

    /**
     * Binding instance for safe view access.
     *
     * @throws NullPointerException if accessed outside view lifecycle
     */
    private var binding: TermsBinding? = null
    /**
     * This throws when read outside the span from inflateBinding to onDestroyView.
     */
    val bindingBase get() = binding!!

    /**
     * Called when the fragment is first created.
     *
     * Sends the "APP_INSTALLED" registration event.
     *
     * @param savedInstanceState If the fragment is being re-created from a
     *   previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs for every new instance, including one recreated after a configuration
        // change. This event can therefore be sent more than once.
        sendTransactionEvent("APP_INSTALLED")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater,container)
    }

    /**
     * Inflates the fragment's user interface view.
     *
     * This method uses view binding ([TermsBinding]) to load the layout.
     * Subclasses can override this method to customize view inflation or binding behavior.
     *
     * @param inflater The LayoutInflater object to inflate views.
     * @param container The parent view that the fragment's UI should be attached to.
     * @return The root view for the fragment's layout.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = TermsBinding.inflate(inflater,container,false)
        return bindingBase.root
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state
     * has been restored in to the view.
     *
     * This method is typically used to set up views, click listeners, and initialize
     * any UI components after the view hierarchy has been created.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *   from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
    }

    /**
     * Initializes references to UI components.
     *
     * This method obtains the terms text and the submit button from [binding].
     *
     * Subclasses can override this method to add initialization for additional
     * view elements or perform other setup tasks required after view creation.
     */
    open fun initViews() {
        termsEnd = bindingBase.termsEnd
        btnSubmit = bindingBase.btnSubmit
    }

    /**
     * Makes the links in [termsEnd] clickable and sets up the click listeners.
     */
    open fun setupViews() {
        // termsEnd and btnSubmit must already be assigned by initViews, which onViewCreated calls
        // first.
        makeLinksClickable(termsEnd)
        setupClickListeners()
    }

    /**
     * Sets up click listeners for various UI elements.
     *
     * This method is responsible for:
     *  - Setting a click listener on the [btnSubmit] that sends the "TERMS_ACCEPTED" event
     *    and moves to the next fragment.
     */
    open fun setupClickListeners() {
        btnSubmit.setOnClickListener {
            // Each tap sends TERMS_ACCEPTED again, and nothing here blocks repeated taps. If
            // sending throws IllegalArgumentException, navigation is skipped and the exception is
            // only printed.
            try {
                sendTransactionEvent("TERMS_ACCEPTED")
                moveToNextFragment()
            } catch (e : IllegalArgumentException){
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds and sends transaction event to the [TermsBaseViewModel].
     *
     * This method gets the ad identifier from [AdsStorage] to create
     * a [RegistrationEvents] object. It then sends this event using the view model.
     *
     * @param registrationEvent The type of registration event (e.g., "APP_INSTALLED", "TERMS_ACCEPTED").
     */
    private fun sendTransactionEvent(registrationEvent: String) {
        val adId = AdsStorage.getAdId(context)
        // The timestamp is the device time at the moment the event is built, not when it reaches
        // the view model's destination.
        val eventData = RegistrationEvents(Date(), adId, registrationEvent)
        viewModel.postRegistrationEvent(eventData)
    }
    /**
     * Hook method called after the terms have been accepted.
     * Default implementation is empty, intended to be overridden by subclasses if needed.
     */
    open fun moveToNextFragment(){}

    /**
     * Enables clickable links in the given TextView.
     *
     * This function sets the movement method of the TextView to [LinkMovementMethod],
     * which makes hyperlinks within the TextView clickable.
     */
    fun makeLinksClickable(textView: TextView){
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Called when the fragment's view hierarchy is being destroyed.
     * This method is part of the fragment's lifecycle and is used to release references
     * to views to avoid memory leaks. It also calls [cleanBinding] to perform
     * any additional cleanup specific to the subclass's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // cleanBinding runs after binding is nulled, so overrides must not use bindingBase.
        binding = null
        cleanBinding()
    }

    /**
     * Hook method called to perform additional cleanup after the view is destroyed.
     * Default implementation is empty, intended to be overridden by subclasses if needed.
     */
    open fun cleanBinding(){}
}

/*
 * Shows a live session's course details and switches part of the layout on or off, based on state
 * shared through a view model. The view model comes from the hosting activity in onCreate. It must
 * be ready before onCreateView wires the click listeners and onViewCreated starts the observers.
 * Course details from getCourseDetailsLive are first stored in the view model, then read back to
 * fill text and images. The hand-raise live value decides whether the trial button, dividers and
 * rounded background appear.
 */
package app.livechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.LiveSessionBinding
import extensions.hideView
import app.meeting.LiveSessionViewModel
import co.april2019.ls.R
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import com.bumptech.glide.Glide

class LiveSessionFragment : Fragment() {
    /**
     * Scoped to requireActivity(), so other fragments of the same activity share this instance and
     * its state.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    private var _binding: LiveSessionBinding? = null
    /**
     * Throws if read while _binding is null, which is the case before onCreateView assigns it.
     */
    val binding get() = _binding!!

    companion object {
        fun newInstance(): LiveSessionFragment {
            return LiveSessionFragment()
        }
    }

    private fun bindCourseDetails(courseDetails: LiveSessionCourseDetails) {
        mLiveSessionViewModel.apply {
            // Stores the course first, and every line below reads it back through
            // getCourseDetails(). A null result gives views null text and Glide loads of null.
            setCourseDetails(courseDetails.data.course)

            binding.courseName.text = getCourseDetails()?.details?.name
            binding.courseDescription.text = getCourseDetails()?.details?.description

            Glide.with(this@LiveSessionFragment)
                .load(getCourseDetails()?.details?.imageUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(binding.courseImage)

            Glide.with(this@LiveSessionFragment)
                .load(getCourseDetails()?.durationText?.iconUrl)
                .into(binding.durationIcon)
            binding.durationHeading.text = getCourseDetails()?.durationText?.heading
            binding.durationSubHeading.text = getCourseDetails()?.durationText?.subHeading


            Glide.with(this@LiveSessionFragment)
                .load(getCourseDetails()?.resourseDataText?.iconUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(binding.resourceIcon)
            binding.resourceHeading.text = getCourseDetails()?.resourseDataText?.heading
            binding.resourceSubHeading.text = getCourseDetails()?.resourseDataText?.subHeading

            // If there is no coupon emblem, the whole offer group is hidden. If there is one, its
            // icon and text are filled in.
            val couponEmblem = getCourseDetails()?.metaData?.couponEmblem
            couponEmblem?.let {
                Glide.with(this@LiveSessionFragment)
                    .load(getCourseDetails()?.metaData?.couponEmblem?.iconUrl)
                    .into(binding.couponIcon)
                binding.couponText.text = getCourseDetails()?.metaData?.couponEmblem?.text
            } ?: binding.offerGroup.hideView()
        }
    }

    private fun onTrialClicked(view: View) {
        // Posts the tag every time, but unmutes the student only while the fragment is still
        // attached.
        mLiveSessionViewModel.postTag("@@TrialCourseLiveClass")
        if (isAdded) mLiveSessionViewModel.setStudentMuted(false)
    }

    private fun onReloadClicked(view: View) {
        // Posts the stored course details again to the details event, so that event's observers
        // receive the same value once more.
        mLiveSessionViewModel.getCourseDetailsEvent().postValue(mLiveSessionViewModel.getCourseDetails())
    }

    // Tutors always keep the full layout; for others the flag collapses it
    private fun updateVisibility(hide: Boolean) {
        // Does nothing once the fragment is detached, since binding and resources are used below.
        if(isAdded) {
            if (!mLiveSessionViewModel.isTutor()) {
                if (hide) {
                    binding.trialButton.visibility = View.GONE
                    binding.topDivider.visibility = View.GONE
                    binding.bottomDivider.visibility = View.GONE
                    // Removes the rounded drawable before applying plain white. The else branch
                    // sets the drawable again, which replaces that colour.
                    binding.contentLayout.setBackgroundResource(0)
                    binding.contentLayout.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    binding.trialButton.visibility = View.VISIBLE
                    binding.topDivider.visibility = View.VISIBLE
                    binding.bottomDivider.visibility = View.VISIBLE
                    binding.contentLayout.setBackgroundResource(R.drawable.less_rounded_corners)
                }
            }
        }
    }

    fun observeCourseDetails() {
        // Uses viewLifecycleOwner, so binding is only touched while the view exists. This means it
        // can only be called from onViewCreated onward.
        mLiveSessionViewModel.getCourseDetailsLive().observe(viewLifecycleOwner) {
            bindCourseDetails(it)
        }
    }

    fun setClickListeners() {
        // The method references serve as View.OnClickListener; each handler receives the clicked
        // view but does not use it.
        binding.trialButton.setOnClickListener(::onTrialClicked)
        binding.reloadButton.setOnClickListener(::onReloadClicked)
    }

    fun observeVisibility() {
        mLiveSessionViewModel.getHandRaiseLive().observe(viewLifecycleOwner) {
            updateVisibility(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the listeners and observers use this lateinit
        // field.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes attachToParent as false, because the fragment manager itself adds the returned
        // root to the container.
        _binding = LiveSessionBinding.inflate(inflater, container, false)
        setClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCourseDetails()
        observeVisibility()
    }
}

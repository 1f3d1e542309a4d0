package onboarding

import androidx.fragment.app.Fragment
import com.dalderex.gurru.recoverydata.R

/** The third page of the onboarding pager: one picture, a title and a line of text. */
class ThirdPageFragment : Fragment(R.layout.onboarding_third_page)

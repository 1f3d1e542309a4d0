package onboarding

import androidx.fragment.app.Fragment
import com.dalderex.gurru.recoverydata.R

/** The fifth page of the onboarding pager: one picture, a title and a line of text. */
class FifthPageFragment : Fragment(R.layout.onboarding_fifth_page)

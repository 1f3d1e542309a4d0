package onboarding

import androidx.fragment.app.Fragment
import com.dalderex.gurru.recoverydata.R

/** The fourth page of the onboarding pager: one picture, a title and a line of text. */
class FourthPageFragment : Fragment(R.layout.onboarding_fourth_page)

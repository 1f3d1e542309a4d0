package onboarding

import androidx.fragment.app.Fragment
import com.dalderex.gurru.recoverydata.R

/** The second page of the onboarding pager: one picture, a title and a line of text. */
class SecondPageFragment : Fragment(R.layout.onboarding_second_page)

package onboarding

import androidx.fragment.app.Fragment
import com.dalderex.gurru.recoverydata.R

/** The first page of the onboarding pager: one picture, a title and a line of text. */
class FirstPageFragment : Fragment(R.layout.onboarding_first_page)

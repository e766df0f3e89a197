package galnovan.englishnotify.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Root frame of the main screen's layout, holding the drawer with the content and navigation bars. */
class NavigationBarContentFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

// Stand-in for the Kotlin Android Extensions (synthetic views) plugin: the views of
// res/layout/activity_title.xml that the code names, looked up by id on the activity.
package kotlinx.android.synthetic.main.activity_title

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelsavex.baselibrary.R

val Activity.ll_container: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_container)
val Activity.tv_back: TextView get() = findViewById<TextView>(R.id.tv_back)
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)
val Activity.tv_subTitle: TextView get() = findViewById<TextView>(R.id.tv_subTitle)
val Activity.rl_title: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_title)
val Activity.v_title_line: View get() = findViewById<View>(R.id.v_title_line)

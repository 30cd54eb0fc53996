/*
 * Gives each screen a shared shell. The subclass supplies its view binding and flags, and onCreate
 * applies the theme, inflates the layout, then sets up the toolbar, the navigation host and the
 * drawer in that order, because the drawer binds to the NavController made by the host step.
 * Navigation helpers go through that controller or start activities with slide animations, some
 * only after an access check that can block them. When a subclass opts in, back presses and
 * activity results are first offered to the visible fragment inside the primary navigation
 * fragment. Message methods turn a resource code, or text when the code is -1, into toasts.
 */
package com.dordario.ev.view.base

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import com.dordario.ev.R
import com.dordario.ev.util.preferences.AppPreferencesNonBackup
import com.dordario.ev.view.billing.BillingActivity
import com.dordario.ev.view.bookmarks.BookmarksActivity
import com.dordario.ev.view.downloads.DownloadsActivity
import com.dordario.ev.view.flashcards.FlashcardsActivity
import com.dordario.ev.view.help.FaqActivity
import com.dordario.ev.view.settings.PreferencesActivity
import com.dordario.ev.view.support.SupportActivity
import com.dordario.ev.view.unit.UnitActivity
import com.dordario.ev.view.user.LoginActivity
import com.dordario.ev.view.widgets.ProgressView
import com.google.android.material.navigation.NavigationView
import unnamed.BaseFragment
import unnamed.DialogHelper2
import unnamed.NavigationDrawerBinding
import unnamed.NavigationDrawerController
import unnamed.logError
import unnamed.openBrowserUrl
import unnamed.openCustomTab
import unnamed.ToastUtilsKt.showErrorToastRes
import unnamed.ToastUtilsKt.showErrorToastText
import unnamed.ToastUtilsKt.showLongToastRes
import unnamed.ToastUtilsKt.showLongToastText
import unnamed.DialogExtensionsKt.showResourceMessageDialog
import unnamed.ToastUtilsKt.showShortToastRes
import unnamed.ToastUtilsKt.showShortToastText
import unnamed.ToastUtilsKt.showToastRes
import unnamed.ToastUtilsKt.showToastText
import unnamed.startActivityWithExtras

abstract class BaseActivity<VB : ViewBinding>: AppCompatActivity(), DialogHelper2 {

    /**
     * Stays null unless usesNavHost is true; every navigation call below uses a safe call, so on
     * screens without a host those calls quietly do nothing.
     */
    var navController: NavController? = null
        private set
    private var bottomBarHelper: NavigationDrawerController? = null
    /**
     * Built on first access, which is the setContentView step in onCreate after applyTheme, so the
     * inflated views pick up themeRes.
     */
    val binding: VB by lazy {
        createBinding()
    }

    open val bottomBarLayoutId: Int = 0

    open var bottomBarEnabled: Boolean = false

    open val usesNavHost: Boolean = false

    /**
     * -1 means none: no graph is set and no theme is applied.
     */
    open val navGraphId: Int = -1
    open val themeRes: Int = -1
    open var toolbarEnabled: Boolean = true

    open val activityContext: BaseActivity<*>
        get() = this

    open val backNavigationEnabled = true
    /**
     * Reading this closes the drawer if it is open and returns what closeDrawerIfOpen reports;
     * without a controller it is false.
     */
    protected val isBottomBarExpanded
        get() = bottomBarHelper?.closeDrawerIfOpen() ?: false
    open val handlesBackPress: Boolean = false
    open val handlesActivityResult: Boolean = false

    abstract fun createBinding(): VB

    /**
     * Looks among the child fragments of the primary navigation fragment for the first visible
     * one. Returns null when none is visible, when that fragment is not a BaseFragment, or when
     * the lookup throws.
     */
    protected fun findVisibleFragment(): BaseFragment<*>? {
        return try {
            supportFragmentManager
                .primaryNavigationFragment
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull { it.isVisible } as? BaseFragment<*>
        } catch (e: Exception) {
            e.logError(false)
            null
        }
    }

    /**
     * Does nothing when there is no NavController. A failed navigation, such as an unknown
     * destination, is logged and reported with a toast instead of crashing.
     */
    fun navigateToDestination(
        @IdRes destinationId: Int,
        args: Bundle? = null,
    ) {
        try {
            navController?.navigate(destinationId, args)
        } catch (e: Exception) {
            e.logError(false)
            showToastRes(this, R.string.toast_cant_carry_out)
        }
    }

    /**
     * Works the same as navigateToDestination, but a failure is only logged, with no toast.
     */
    fun navigateToDirections(directions: NavDirections) {
        try {
            navController?.navigate(directions)
        } catch (e: Exception) {
            e.logError(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()

        val view = binding.root
        setContentView(view)

        initToolbar()
        initNavHost()
        initBottomBar()
    }

    private fun applyTheme() {
        if (themeRes != -1) {
            setTheme(themeRes)
        }
    }

    private fun initBottomBar() {

        if (bottomBarEnabled) {
            navController?.let {
                // The !! throws if a layout with a NavController has no bottom_nav_view. When the
                // view is found, NavigationUI keeps its menu selection in step with the current
                // destination.
                val drawer = binding.root.findViewById<NavigationView>(R.id.bottom_nav_view)
                NavigationUI.setupWithNavController(drawer!!, it)
            }
            val bar = binding.root.findViewById<View>(R.id.drawer_layout)
            // The controller exists only when bottomBarEnabled is true; until then, every drawer
            // helper below is a no-op.
            bottomBarHelper = NavigationDrawerController(
                this,
                NavigationDrawerBinding.bind(bar),
                bottomBarEnabled,
                bottomBarLayoutId
            ).apply { setup() }
        }
    }

    private fun initNavHost() {

        if (usesNavHost) {
            // The cast is unchecked: a missing R.id.fragment, or one that is not a
            // NavHostFragment, throws here and aborts onCreate.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment)
            navController = (navHostFragment as NavHostFragment).navController
            navigateToStartDestination()
        }
    }

    private fun initToolbar() {

        if (toolbarEnabled) {
            setSupportActionBar(binding.root.findViewById(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * setGraph inflates the graph and shows its start destination; this method is open, so a
     * subclass can override it.
     */
    open fun navigateToStartDestination() {

        if (navController != null && navGraphId != -1) {
            navController?.setGraph(navGraphId)
        }
    }

    open fun navigateHome() {

        try {
            // refreshBottomBar runs only after a successful navigate, since a throw skips straight
            // to the catch.
            navController?.navigate(R.id.home)
            refreshBottomBar()
        } catch (e: Exception) {
            e.logError(false)
        }
    }

    /**
     * Starts UnitActivity with the three ids as the book_id, unit_id and word_id extras, unless
     * the access check blocks it.
     */
    fun openUnit(bookId: Int, unitId: Int, wordId: Int) {

        if (checkAccessAllowed()) {
            activityContext.startActivityWithExtras(
                cls = UnitActivity::class.java,
                extra = bundleOf(
                    "book_id" to bookId,
                    "unit_id" to unitId,
                    "word_id" to wordId,
                )
            )
        }
    }

    fun openLogin() {
        // The request codes used here and below (102, 101, 108) come back through
        // onActivityResult, where they can be passed to the visible fragment.
        launchActivityForResult(LoginActivity::class.java, 102)
    }

    /**
     * A null query opens search with no extras; a non-null query is passed as search_query.
     */
    override fun openSearch(query: String?) {
        if (checkAccessAllowed()) {
            val extras = query?.let { bundleOf("search_query" to it) }
            try {
                navController?.navigate(R.id.search, extras)
            } catch (e: Exception) {
                e.logError(false)
                showToastRes(this, R.string.toast_cant_carry_out)
            }
        }
    }

    open fun openDownloads() {
        if (checkAccessAllowed()) {
            launchActivity(DownloadsActivity::class.java)
        }
    }

    fun openBookmarks() {
        if (checkAccessAllowed()) {
            launchActivity(BookmarksActivity::class.java)
        }
    }

    fun openFlashcards() {
        if (checkAccessAllowed()) {
            launchActivity(FlashcardsActivity::class.java)
        }
    }

    fun openToBuyClicked() {
        if (checkAccessAllowed()) {
            launchActivityForResult(BillingActivity::class.java, 101)
        }
    }

    override fun openPreferences() {
        launchActivityForResult(PreferencesActivity::class.java, 108)
    }

    override fun openHelp() {
        val url = AppPreferencesNonBackup.INSTANCE.getHelpUrl()

        // Falls back to the external browser when openCustomTab reports false.
        if (!openCustomTab(this, url)) {
            openBrowserUrl(this, url)
        }
    }

    fun openFaq() {
        launchActivity(FaqActivity::class.java)
    }

    fun openSupport() {
        launchActivity(SupportActivity::class.java)
    }

    /**
     * These bar helpers all call through the drawer controller and do nothing while it is null.
     * refreshBottomBar and showBottomBar also require bottomBarEnabled, so they lock or unlock the
     * drawer only on screens that set it up.
     */
    fun updateBottomBar() {
        bottomBarHelper?.openDrawer()
    }

    fun refreshBottomBar() {

        if (bottomBarEnabled) {
            bottomBarHelper?.lockDrawer()
        }
    }

    fun showBottomBar() {

        if (bottomBarEnabled) {
            bottomBarHelper?.unlockDrawer()
        }
    }

    protected fun startBottomBarAnimation() {
        bottomBarHelper?.refreshAccountHeader()
    }

    protected fun stopBottomBarAnimation() {
        bottomBarHelper?.syncThemeSwitch()
    }

    /**
     * Calls syncThemeSwitch and then setupFooter on the controller, in that order.
     */
    fun resetBottomBar() {
        stopBottomBarAnimation()
        releaseBottomBar()
    }

    fun updateBottomBarLayout(position: Int, changeType: Int) {
        bottomBarHelper?.notifyItemChanged(position, changeType)
    }

    private fun releaseBottomBar() {
        bottomBarHelper?.setupFooter()
    }

    fun setBottomBarListener(listener: () -> Unit) {
        bottomBarHelper?.setOnAccountHeaderClickListener(listener)
    }

    /**
     * Used by the unit, search, downloads, bookmarks, flashcards and billing helpers. When the
     * stored preference says the app must be updated, it shows a long toast and returns false, so
     * the caller starts nothing.
     */
    fun checkAccessAllowed(): Boolean {
        return if (AppPreferencesNonBackup.INSTANCE.getShouldUpdateAppToContinue()) {
            showLongToastRes(this, R.string.account_update_required)
            false
        } else true
    }

    fun launchActivity(cls: Class<*>) {
        startActivity(Intent(activityContext, cls))
        // The transition is set right after the start call so that it applies to this launch;
        // onBackPressed plays the mirrored slide-back pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun launchActivityForResult(cls: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(activityContext, cls), requestCode)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The fragment sees the result first. super still runs afterwards in every case, even when
        // the fragment throws.
        if (handlesActivityResult) {
            try {
                findVisibleFragment()?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                e.logError(true)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSearchRequested(): Boolean {
        // Returning false keeps the system search dialog from opening; the in-app search screen is
        // used instead.
        openSearch()
        return false
    }

    override fun onStart() {
        super.onStart()
        bottomBarHelper?.refreshIfAccountChanged()
    }

    override fun onBackPressed() {

        // A fragment that returns true consumes the press, so the activity neither pops nor
        // animates. An exception is logged, and the default back handling then runs.
        if (handlesBackPress) {
            try {
                if (findVisibleFragment()?.handleBackPressed() == true) return
            } catch (e: Exception) {
                e.logError(true)
            }
        }
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_back_in_left, R.anim.slide_back_out_right)
    }

    /** Told by a screen (AboutFragment) of a back press before the screen handles it. */
    open fun onFragmentBackPressed() {
    }

    /**
     * Calls the superclass back handling directly and skips this class's override, so no fragment
     * is asked first.
     */
    open fun exitWithAnimation() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_back_in_left, R.anim.slide_back_out_right)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true so the menu is displayed, though nothing is inflated here.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {

                // With backNavigationEnabled, the Up button acts as Back. Otherwise it navigates
                // up in the graph on nav-host screens, or else falls through to the default
                // handling.
                if (backNavigationEnabled) {
                    onBackPressed()
                    overridePendingTransition(R.anim.slide_back_in_left, R.anim.slide_back_out_right)
                    true
                } else {
                    if (usesNavHost) {
                        navController?.navigateUp()
                        true
                    } else {
                        super.onOptionsItemSelected(item)
                    }
                }
            }
            R.id.action_preferences -> {
                openPreferences()
                true
            }
            R.id.action_help -> {
                openHelp()
                true
            }
            R.id.action_downloads -> {
                openDownloads()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showInfo(code: Int, defaultMsg: String) {
        // Wrapped in runOnUiThread so that callers on background threads can still show toasts;
        // the other three message methods do the same.
        runOnUiThread { showInfo(code, this, defaultMsg) }
    }

    override fun showWarning(code: Int, defaultMsg: String) {
        runOnUiThread { showWarning(code, this, defaultMsg) }
    }

    override fun showAlert(code: Int, defaultMsg: String) {
        runOnUiThread { showAlert(code, this, defaultMsg) }
    }

    override fun showError(code: Int, defaultMsg: String) {
        runOnUiThread { showError(code, this, defaultMsg) }
    }

    override fun showResourceMessage(code: Int?, resId: Int, onClick: ((Any?) -> Unit)?) {
        showResourceMessageDialog(this, code, resId, onClick)
    }

    /** Shows the screen's progress view (the first ProgressView of its layout), if it has one. */
    fun showProgress() {
        findProgressView(binding.root)?.setLoading(true)
    }

    fun hideProgress() {
        findProgressView(binding.root)?.setLoading(false)
    }

    /**
     * Searches depth-first in child order, starting with the root itself, and returns the first
     * ProgressView found, or null when the tree has none. The tree is searched again on every
     * call.
     */
    private fun findProgressView(view: View): ProgressView? {
        if (view is ProgressView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findProgressView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * Each message helper treats code -1 as "use the text"; any other code is a string resource.
     * Info uses the error toast, alert the plain toast, error the short toast and warning the long
     * toast.
     */
    companion object {
        /** navigateToDestination with its default (the Java form; mask bit 1: no args). */
        @JvmStatic
        fun navigate(activity: BaseActivity<*>, destinationId: Int, args: Bundle?, mask: Int, marker: Any?) =
            activity.navigateToDestination(destinationId, if (mask and 2 != 0) null else args)

        private fun showInfo(code: Int, activity: BaseActivity<*>, message: String) {
            if (code != -1) {
                showErrorToastRes(activity, code)
            } else {
                showErrorToastText(activity, message)
            }
        }

        private fun showAlert(code: Int, activity: BaseActivity<*>, message: String) {
            if (code != -1) {
                showToastRes(activity, code)
            } else {
                showToastText(activity, message)
            }
        }

        private fun showError(code: Int, activity: BaseActivity<*>, message: String) {
            if (code != -1) {
                showShortToastRes(activity, code)
            } else {
                showShortToastText(activity, message)
            }
        }

        private fun showWarning(code: Int, activity: BaseActivity<*>, message: String) {
            if (code != -1) {
                showLongToastRes(activity, code)
            } else {
                showLongToastText(activity, message)
            }
        }
    }
}

/*
 * Dashboard-scoped graph created through its factory from AppComponent. Each create() call yields
 * a fresh set of DashboardScope objects, and each inject method fills the fields of one dashboard
 * activity from that set.
 */
package com.melmelin.allernlearning.di.dashboard

import com.melmelin.allernlearning.ui.dashboard.CodeScannerActivity
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity
import dagger.Subcomponent

@DashboardScope
@Subcomponent(
    modules = [DashboardModule::class,
        DashboardViewModelModule::class,
        DashboardFragmentsModule::class]
)
interface DashboardComponent {
    @Subcomponent.Factory
    interface Factory{         //a factory to create subcomponent instances
        fun create(): DashboardComponent
    }

    /**
     * Activities must be injected from the same component instance to share its scoped repository
     * and view model.
     */
    fun injectDashBoard(dashboardActivity: DashboardActivity)


    fun injectBookRegister(bookRegisterIntroActivity: BookRegisterIntroActivity)
    fun injectVideoViewActivity(videoViewActivity: VideoViewActivity)
    fun injectPdfViewActivity(pdfViewActivity: PdfViewActivity)
    fun injectCodeScanner(codeScannerActivity: CodeScannerActivity)
}

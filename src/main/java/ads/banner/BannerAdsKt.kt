/*
 * Shows the adaptive banner in Compose by hosting the view from the shared factory inside
 * AndroidView at full width.
 */
package ads.banner

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BannerAdsView(modifier: Modifier = Modifier) {
    val factory: Function1<Context, View> = AdaptiveBannerFactory.factory
    return AndroidView(modifier = modifier.fillMaxWidth(), factory = factory)
}

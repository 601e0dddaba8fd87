/*
 * Builds the app's home screen in Compose from many StateFlows of HomeViewModel, each read through
 * collectAsState so any emission recomposes the screen. Taps flow back to the model as
 * HomeActionLambda calls with an integer action code, or as direct model calls. Three
 * LaunchedEffects react to the navigation, interstitial-ad and review flags. The scrolling menu
 * column is followed by a bottom banner, a spinner and three dialogs, each shown only while its
 * flag is true. As HomeScreen calls them, back presses and outside taps never close the dialogs,
 * so only their buttons can clear the model's flags.
 */
package app.ui

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Create
import androidx.compose.material.icons.twotone.Favorite
import androidx.compose.material.icons.twotone.Menu
import androidx.compose.material.icons.twotone.Person
import androidx.compose.material.icons.twotone.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.theme.AppTheme
import app.theme.Dimens
import app.util.debounced
import ads.banner.BannerAdsView
import com.zenrizo.makedecision.R
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel

/**
 * The default model comes from hiltViewModel, so callers that pass nothing share the instance held
 * by the current ViewModelStoreOwner instead of creating one per recomposition.
 */
@Composable
fun HomeScreen(
    navController: NavHostController,
    model: HomeViewModel = hiltViewModel()

){
    // navData is nullable; it is turned into an empty route with orEmpty before it is handed to
    // the navigation effect.
    val navData by model.questionListNavigationData.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val isNavigate by model.isNavigate.collectAsState()
    val isShowDialog by model.isShowDialog.collectAsState()
    val isShowSettingsDialog by model.isShowSettingsDialog.collectAsState()
    val selectedIndex by model.isSelectedItemIndex.collectAsState()
    val isShowInfoDialog by model.isShowInfoDialog.collectAsState()
    val isloadAdsInters by model.isloadAdsInters.collectAsState()
    val interstitialAd by model.interstitialAd.collectAsState()
    val adCount by model.adCountState.collectAsState()
    val isVisibleReview by model.isVisibleReview.collectAsState()


    val context = LocalContext.current


    // Restarts only when isNavigate changes. The other values are wrapped in fresh mutableStateOf
    // holders at launch, so AdNavigationEffect sees adCount, interstitialAd and navData as they
    // were then; later changes to them alone do not reach it. The cast requires LocalContext to be
    // an Activity and throws otherwise.
    LaunchedEffect(
        key1 = isNavigate,
        block = {
            AdNavigationEffect(
                navController = navController,
                clickCount = mutableStateOf(adCount),
                interstitialAdState = mutableStateOf(interstitialAd),
                context = context as Activity,
                navigateRequested = mutableStateOf(isNavigate),
                routeState = mutableStateOf(navData.orEmpty()),
                homeViewModel = model
                )
        }
    )

    // Runs once on first composition and again on each change of isloadAdsInters. The flag itself
    // is passed, so the loader decides whether to load anything.
    LaunchedEffect(
        key1 = isloadAdsInters,
        block = {
            context.loadInterstitialAd(viewModel = model, isLoadAdInter = isloadAdsInters)
        }
    )

    // Like the ad effect, this also fires on first composition with the initial flag, so
    // ReviewRequestEffect runs even when the flag is false.
    LaunchedEffect(
        key1 = isVisibleReview,
        block = {
            ReviewRequestEffect(model, context, mutableStateOf(isVisibleReview))
        }
    )

    // Modifier order matters: the background covers the whole screen behind the system-bar insets,
    // and the padding comes after verticalScroll, so it sits inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.getBackgroundColor)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.sdpResourceToDp(16)),
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            imageVector = Icons.TwoTone.Settings,
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.sdpResourceToDp(34))
                .clickable {
                    // HomeActionLambda returns a function that is invoked at once; the second
                    // argument chooses which model action runs.
                    HomeActionLambda(model, 2)()
                },
            tint = AppTheme.colors.getTextColor
        )

        Spacer(
            modifier = Modifier
                .height(Dimens.sdpResourceToDp(28))
        )

        // The full-width Box gives the centered title the whole row to center in, not just the
        // text's own width.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.opsi_home_top_text),
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.getTextColor,
                style = AppTheme.typography.titleLarge,
                textAlign = TextAlign.Center
            )
        }

        Spacer(
            modifier = Modifier
                .height(Dimens.sdpResourceToDp(24))
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.sdpResourceToDp(16)),
            verticalArrangement = Arrangement.Top
        ) {
            // Only this card's handler is passed through debounced(800L); the other three cards
            // run their action on every tap.
            CardView(stringResource(id = R.string.opsi_home_btn_persons), Icons.TwoTone.Person, debounced(800L) {
                HomeActionLambda(model, 3)()
            })
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(16)))
            // Codes 3 to 6 map the four cards, in display order, to separate model actions.
            CardView(stringResource(id = R.string.opsi_home_btn_create), Icons.TwoTone.Create) {
                HomeActionLambda(model, 4)()
            }
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(16)))
            CardView(stringResource(id = R.string.opsi_home_btn_favorite), Icons.TwoTone.Favorite) {
                HomeActionLambda(model, 5)()
            }
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(16)))
            CardView(stringResource(id = R.string.opsi_home_btn_menu), Icons.TwoTone.Menu) {
                HomeActionLambda(model, 6)()
            }
        }
    }
    // Banner ads anchored at bottom
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // This Box is a sibling of the scrolling Column, not a child, so the banner stays at the
        // bottom edge and does not move when the menu scrolls.
        BannerAdsView(modifier = Modifier.align(Alignment.BottomCenter))
    }

    //spinner
    LoadingIndicator(showIndicator = isLoading)

    // The empty onDismissRequest, together with the default properties, leaves code 7 from the
    // dialog's button as the only way to act on it.
    AlertDialog(
        visible = isShowDialog,
        onDismissRequest = {},
        onClick = {
            HomeActionLambda(model, 7)()
        }
    )

    // Only the confirm and close buttons can close this dialog. Radio taps just report the
    // index to the model, which feeds it back as selectedIndex.
    SettingsDialog(
        visible = isShowSettingsDialog,
        onDismissRequest = {},
        selectedIndex = selectedIndex,
        onClickRadioButton = {index->
          ItemLambda(model, 0)(index)
        },
        onClick = {
            model.saveSettingsClick(context)
        },
        onCloseClick = {
            HomeActionLambda(model, 0)()
        }
    )

    // As with the other dialogs, only the button, routed as action code 1, closes it; the dismiss
    // request does nothing.
    InfoDialog(
        visible = isShowInfoDialog,
        onDismissRequest = {},
        onClick = {
            HomeActionLambda(model, 1)()
        }
    )

}

/**
 * One rounded, bordered menu entry. The same 32-unit radius is used for the clip and for the
 * card's shape. Clipping before clickable keeps the press ripple inside the rounded corners.
 */
@Composable
fun CardView(text: String, icon: ImageVector, onClick: () -> Unit){

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.sdpResourceToDp(32)))
            .clickable { onClick() },
        shape = RoundedCornerShape(Dimens.sdpResourceToDp(32)),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.getCardColor,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Dimens.sdpResourceToDp(4)
        ),
        border = BorderStroke(
            Dimens.sdpResourceToDp(2),
            AppTheme.colors.getBorderColor
        )
    ){
        CardViewContent(icon = icon, title = text)
    }

}

/**
 * When visible is false, no Dialog is composed, so hiding it just means the model clears the flag.
 * The default properties turn off back-press and outside-tap dismissal and the platform's default
 * width, leaving the width to AlertDialogContent.
 */
@Composable
fun AlertDialog(
    visible : Boolean = false,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    ),
    onDismissRequest: () -> Unit,
    onClick: () -> Unit
){
    if (visible)
        Dialog(
            properties = properties,
            onDismissRequest = onDismissRequest
        ) {
           AlertDialogContent(onClick = onClick)
        }
}

@Composable
fun InfoDialog(
    visible : Boolean = false,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    ),
    onDismissRequest: () -> Unit,
    onClick: () -> Unit
){
    // Same show-or-skip pattern as AlertDialog. The click handler reaches the content under the
    // name onDismissDialog.
    if (visible)
        Dialog(
            properties = properties,
            onDismissRequest = onDismissRequest
        ) {
            InfoDialogContent(onDismissDialog = onClick)
        }
}

/**
 * selectedIndex is not stored here; the caller owns it. A radio tap only reports an index through
 * onClickRadioButton, and the new choice appears only when the caller passes the updated value
 * back.
 */
@Composable
fun SettingsDialog(
    visible : Boolean = false,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    ),
    onDismissRequest: () -> Unit,
    selectedIndex: Int,
    onClickRadioButton: (Int) -> Unit,
    onClick: () -> Unit,
    onCloseClick: () -> Unit
){
    // The labels are resolved on every composition, even while the dialog is hidden. The indexes
    // used by selectedIndex and onSelect are positions in this five-entry list, from 0 to 4.
    val items = listOf(
        stringResource(R.string.opsi_alert_setting_item1),
        stringResource(R.string.opsi_alert_setting_item2),
        stringResource(R.string.opsi_alert_setting_item3),
        stringResource(R.string.opsi_alert_setting_item4),
        stringResource(R.string.opsi_alert_setting_item5)

    )

    if (visible)
        Dialog(
            properties = properties,
            onDismissRequest = onDismissRequest
        ) {
            // SettingsDialogContent returns a composable function, and the trailing () invokes it
            // right away inside the Dialog's content.
            SettingsDialogContent(
                onConfirm = onClick,
                onClose = onCloseClick,
                options = items,
                selectedIndex = selectedIndex,
                onSelect = onClickRadioButton
            )()
        }
}

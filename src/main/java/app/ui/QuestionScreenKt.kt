/*
 * Runs a yes-or-no question flow from QuestionScreenViewModel, then shows a result with animated
 * percentages. Each view model flow is collected with collectAsState, so every emission recomposes
 * the screen. Before isFinish turns true, the screen shows the question card, a counter and No/Yes
 * buttons that call the view model. After that it shows a result message; once isFinishAnim is set
 * it adds a filling bar and counting numbers, and a back button once backButtonVisible is set.
 * While finished, BackHandler consumes the system back press, so the only way out is that button.
 * Interstitial ads are driven by LaunchedEffects keyed on view model flags, and a banner sits at
 * the bottom.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Clear
import androidx.compose.material.icons.twotone.Create
import androidx.compose.material.icons.twotone.Favorite
import androidx.compose.material.icons.twotone.Menu
import androidx.compose.material.icons.twotone.Person
import androidx.compose.material3.ripple
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.theme.AppTheme
import app.theme.Dimens
import app.util.debounced
import ads.banner.BannerAdsView
import com.zenrizo.makedecision.R
import com.zenrizo.makedecision.data.model.QuestionResultEnum
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Takes the NavHostController for leaving the screen with navigateUp. When no view model is
 * passed, hiltViewModel resolves one from the current ViewModelStoreOwner, so the same instance
 * survives recomposition.
 */
@SuppressLint("RememberReturnType")
@Composable
fun  QuestionScreen(navController: NavHostController,viewModel: QuestionScreenViewModel= hiltViewModel()) {
    // Each .value read below subscribes this composition to that flow, so any change in the view
    // model redraws only the parts that read it.
    val question = viewModel.question.collectAsState()
    val resultText=viewModel.resultText.collectAsState()
    val questionNumber=viewModel.questionNumber.collectAsState()
    val questionCount=viewModel.questionCount.collectAsState()
    val isFinish=viewModel.isFinish.collectAsState()
    val positivePercentVal=viewModel.positivePointPercentage.collectAsState()
    val flippedState=viewModel.flippedState.collectAsState()
    val animVal=viewModel.animationTargetValue.collectAsState()
    val isBtnEnable=viewModel.isButtonEnabled.collectAsState()
    val positivePercentAnim=viewModel.positivePointPercentageAnimText.collectAsState()
    val negativePercentAnim=viewModel.negativePointPercentageAnimText.collectAsState()
    val isFinishAnim=viewModel.isFinishAnim.collectAsState()
    val backButtonVisible=viewModel.backButtonVisible.collectAsState()
    val positivePoint=viewModel.positivePoint.collectAsState()
    val negativePoint=viewModel.negativePoint.collectAsState()
    val categoryType=viewModel.categoryType.collectAsState()
    val isLoadAdsInters=viewModel.isloadAdsInters.collectAsState()
    val isShowAdsInters=viewModel.ishShowAdsInters.collectAsState()
    val interstitialAd=viewModel.interstitialAd.collectAsState()
    val adCount=viewModel.adCountState.collectAsState()
    val adEnoughCount=viewModel.adEnoughCount.collectAsState()
    val resultTextNumber=viewModel.resultTextNumber.collectAsState()
    // Drives rotationY of the question card. The target is animVal while flippedState is true, and
    // 0 otherwise, so clearing the flag turns the card back. Before finishing, a spring with
    // damping 0.5 and stiffness 50 overshoots and settles slowly. After isFinish, a 3000 ms
    // LinearOutSlowIn tween turns it without overshoot.
    val positivePercentAnimValue = animateFloatAsState(
        targetValue = if (flippedState.value) animVal.value else 0f,
        animationSpec =  if(isFinish.value) {
            tween(
                durationMillis = 3000,
                easing = LinearOutSlowInEasing
            )
        } else spring(
            dampingRatio = 0.5f,
            stiffness = 50f
        )
    )
    // Feeds the bar fill below, targeting positivePercentVal as a Float once isFinishAnim is true.
    // Until then it stays at 0; when the flag flips, it runs from 0 to the target over 3000 ms.
    var negativePercentAnimValue = animateFloatAsState(
        targetValue = if (isFinishAnim.value) positivePercentVal.value.toFloat() else 0f,
        animationSpec =  tween(
            durationMillis = 3000,
            easing = FastOutSlowInEasing
        )
    )
    // The positive counter text counts up from 0 to positivePercentAnim over 3000 ms after
    // isFinishAnim turns true. For a target of 40, the text runs 0 to 40.
    var positivePercentAnimTextValue = animateFloatAsState(
        targetValue = if (isFinishAnim.value) positivePercentAnim.value.toFloat() else 0f,
        animationSpec =  tween(
            durationMillis = 3000,
            easing = FastOutSlowInEasing
        )
    )
    // Unlike the other two, the resting target is 100, so the negative counter counts down from
    // 100 to negativePercentAnim. For a target of 60, the text runs 100 to 60 in 3000 ms.
    var negativePercentAnimTextValue = animateFloatAsState(
        targetValue = if (isFinishAnim.value) negativePercentAnim.value.toFloat() else 100f,
        animationSpec =  tween(
            durationMillis = 3000,
            easing = FastOutSlowInEasing
        )
    )
    // Read during composition and captured by the drawBehind lambda, which runs at draw time.
    val cardInnerBgColor=AppTheme.colors.getAccentColor
    // region interstitial
    val context = LocalContext.current
    // Restarts whenever isLoadAdsInters changes value, and cancels the previous run if it is still
    // going. The current flag is passed through so the loader knows whether to load.
    LaunchedEffect(key1 =isLoadAdsInters.value, block = { context.loadInterstitialAd(viewModel= viewModel, isLoadAdInter =isLoadAdsInters.value) })
    // Keyed on isShowAdsInters, so it runs again each time that flag changes. It receives the
    // State holders rather than their values, so it reads the latest show flag, ad count,
    // threshold and loaded ad when it runs.
    LaunchedEffect(key1 =isShowAdsInters.value, block = { InterstitialAdShower(appContext = context, viewModel = viewModel, showAds = isShowAdsInters, adsCount = adCount, adsThreshold = adEnoughCount, interstitialAdState = interstitialAd) })
    // end_region interstitial
    BackHandler(enabled = isFinish.value){/*nothing happen*/}
    // The background is applied before verticalScroll and the inset paddings, so the colour fills
    // the whole screen, including the area behind the system bars. The insets and the 16 dp
    // padding apply to the scrolled content.
    Column(modifier=Modifier.fillMaxSize().background(AppTheme.colors.getBackgroundColor).verticalScroll(rememberScrollState()).navigationBarsPadding().statusBarsPadding().padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
        Spacer(modifier = Modifier.height(8.dp))
        // The close icon exists only before the result. After the result, a 32 sdp spacer takes
        // its place, matching the icon size so the content below does not shift up.
        if (!isFinish.value) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Icon(
                    imageVector = Icons.TwoTone.Clear,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(Dimens.sdpResourceToDp(32))
                        .clickable(
                            onClick = { navController.navigateUp() },
                            indication = ripple(
                                radius = Dimens.sdpResourceToDp(12)
                            ),
                            interactionSource = remember { MutableInteractionSource() }
                        ),
                    tint = AppTheme.colors.getTextColor
                )
            }
        }else{
            Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(32)))
        }
        Box(modifier = Modifier
            .clip(shape = CircleShape)
            .background(color = AppTheme.colors.getPrimaryColor)
            .padding(Dimens.sdpResourceToDp(4))) {
            // Maps categoryType 0 to 3 to an icon. Any other value, including negatives, falls
            // back to the Person icon used for 0.
            val choosenIcon=when(categoryType.value){
                0->Icons.TwoTone.Person
                1->Icons.TwoTone.Create
                2->Icons.TwoTone.Favorite
                3->Icons.TwoTone.Menu
                else -> Icons.TwoTone.Person
            }
            Icon(
                imageVector = choosenIcon,
                contentDescription = "",
                modifier = Modifier.size(Dimens.sdpResourceToDp(48)),
                tint = AppTheme.colors.getBackgroundColor,
            )
        }
        //regionQuestionCard
        Spacer(modifier = Modifier.height(12.dp))

        // graphicsLayer comes before padding, clip and shadow, so the whole padded, rounded card
        // turns with the animated angle. heightIn keeps the card at least 200 sdp tall even for a
        // short question.
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = Dimens.sdpResourceToDp(200)).graphicsLayer { rotationY = positivePercentAnimValue.value }.padding(horizontal = Dimens.sdpResourceToDp(12))
                .clip(RoundedCornerShape(20.dp))
                .shadow(3.dp, RoundedCornerShape(20.dp))
                .background(color = AppTheme.colors.getCardColor),
       )
        {

            // Before finishing, the question text always gets "?" appended.
            val text = if (!isFinish.value) {
                question.value + "?"
            } else {
                // Compares resultTextNumber with enum ordinals. RESULT_LOADING shows "..." while
                // the outcome is computed, and any number outside the known ordinals shows the
                // equal-result text.
                when (resultTextNumber.value) {
                    QuestionResultEnum.RESULT_LOADING.ordinal-> "..."
                    QuestionResultEnum.NEGATIVE.ordinal -> stringResource(R.string.negative_result)
                    QuestionResultEnum.POSITIVE.ordinal -> stringResource(R.string.positive_result)
                    QuestionResultEnum.EQUAL.ordinal -> stringResource(R.string.equal_result)
                    else -> stringResource(R.string.equal_result)
                }
            }
            // The text has its own graphicsLayer with the same rotationY, nested inside the card's
            // rotated layer.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center).graphicsLayer { rotationY = positivePercentAnimValue.value }
                    .padding(Dimens.sdpResourceToDp(16)),
                    style = AppTheme.typography.titleNormal,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.getTextColor
            )

        }
        //endregion
        // region counter
        if (isFinish.value) {
            // isFinish alone shows only the result text. The bar, numbers and back button wait for
            // isFinishAnim, which also starts the three 3000 ms animations above.
            if (isFinishAnim.value) {
                Spacer(modifier = Modifier.height(24.dp))
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sdpResourceToDp(12))) {
                    // Labels sit at opposite ends, negative on the left and positive on the right,
                    // matching the number row below. Only the positive label is limited to one
                    // line.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.negative_percent),
                            color = AppTheme.colors.getTextColor,
                            style = AppTheme.typography.normalTextSmall,
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            stringResource(R.string.positive_percent),
                            color = AppTheme.colors.getTextColor,
                            style = AppTheme.typography.normalTextSmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(2)))
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sdpResourceToDp(8)), verticalAlignment = Alignment.CenterVertically) {
                                // The track is clipped to 12 sdp corners, filled with the
                                // secondary colour and given a 3 sdp border. The fill rectangle is
                                // drawn from the left edge through drawBehind.
                                Box(modifier = Modifier.fillMaxWidth().height(Dimens.sdpResourceToDp(20)).clip(RoundedCornerShape(Dimens.sdpResourceToDp(12))).background(color = AppTheme.colors.getSecondaryColor)
                                    .border(Dimens.sdpResourceToDp(3), AppTheme.colors.getBorderColor, RoundedCornerShape(Dimens.sdpResourceToDp(12))).drawBehind {
                                        val rectSize = size
                                        // The painted width is width minus width times value, with
                                        // value read as the 0 to 1 share of positive points. For
                                        // example, a width of 300 px and a value of 0.4 paints 180
                                        // px from the left edge. At 0 the whole track is covered,
                                        // and at 1 nothing is painted.
                                        drawRect(
                                            color = cardInnerBgColor,
                                            size = Size(
                                                rectSize.width - (rectSize.width * negativePercentAnimValue.value),
                                                rectSize.height
                                            )
                                        )
                                })
                    }

                    Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(2)))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Float is converted through its string form, so BigDecimal sees the
                        // short decimal text rather than the binary expansion of the float.
                        // setScale 0 with HALF_EVEN rounds to a whole number: 42.5 shows "42",
                        // 43.5 shows "44", and 99.7 shows "100".
                        Text(
                            BigDecimal(negativePercentAnimTextValue.value.toString()).setScale(
                                0,
                                RoundingMode.HALF_EVEN
                            ).toString(),
                            color = AppTheme.colors.getTextColor,
                            style = AppTheme.typography.normalTextSmall
                        )
                        // The same rounding applies to the positive counter on the right, for
                        // example 39.5 shows "40".
                        Text(
                            BigDecimal(positivePercentAnimTextValue.value.toString()).setScale(
                                0,
                                RoundingMode.HALF_EVEN
                            ).toString(),
                            color = AppTheme.colors.getTextColor,
                            style = AppTheme.typography.normalTextSmall
                        )
                    }
                }
                // Shown only after the finish animation and only when the view model exposes
                // backButtonVisible. It is the only control that leaves the finished screen, since
                // the system back press is consumed.
                if (backButtonVisible.value) {
                    Spacer(modifier = Modifier.height(Dimens.sdpResourceToDp(16)))
                    Button(
                        onClick = { navController.navigateUp() },
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.getPrimaryColor),
                        border = BorderStroke(Dimens.sdpResourceToDp(2), AppTheme.colors.getBorderColor),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = Dimens.sdpResourceToDp(4)),
                        contentPadding = PaddingValues(horizontal = Dimens.sdpResourceToDp(24), vertical = Dimens.sdpResourceToDp(12))
                    ) {
                        Text(stringResource(R.string.back), color = AppTheme.colors.getCardColor)
                    }
                }
            }
        }else {
            Spacer(modifier = Modifier.height(4.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // questionNumber is shown plus one, so a zero-based index 0 of 10 questions reads
                // "1/10".
                Text(
                    text = "${questionNumber.value + 1}/${questionCount.value}",
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTheme.typography.normalTextBold,
                    color = AppTheme.colors.getTextColor,
                )
            }
            //endregion
            //region answer
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.sdpResourceToDp(16)),
                verticalAlignment = Alignment.CenterVertically) {
                // Both buttons take equal width through weight(1f) and share isButtonEnabled.
                // Their disabled container colour equals the enabled one, so the background does
                // not change while input is blocked. Each click handler is wrapped with
                // debounced(800L) before calling the view model.
                Button(
                    onClick =
                         debounced(800L) { viewModel.onClickNegative() },
                    enabled = isBtnEnable.value, modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.getPrimaryColor,
                        disabledContainerColor = AppTheme.colors.getPrimaryColor
                    ),
                    border = BorderStroke(Dimens.sdpResourceToDp(2),AppTheme.colors.getBorderColor),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = Dimens.sdpResourceToDp(4)),
                    contentPadding = PaddingValues(horizontal = Dimens.sdpResourceToDp(6), vertical = Dimens.sdpResourceToDp(8)),
                ) {
                    Text(stringResource(R.string.no),color = AppTheme.colors.getCardColor)
                }
                Spacer(modifier = Modifier.width(24.dp))
                // Mirrors the No button but calls onClickPositive and uses 4 sdp horizontal
                // content padding instead of 6.
                Button(
                    onClick = debounced(800L) { viewModel.onClickPositive() },
                    enabled = isBtnEnable.value, modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.getPrimaryColor,
                        disabledContainerColor = AppTheme.colors.getPrimaryColor
                    ),
                    border = BorderStroke(Dimens.sdpResourceToDp(2),AppTheme.colors.getBorderColor),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = Dimens.sdpResourceToDp(4)),
                    contentPadding = PaddingValues(horizontal = Dimens.sdpResourceToDp(4), vertical = Dimens.sdpResourceToDp(8)),
                ) {
                    Text(stringResource(R.string.yes), color = AppTheme.colors.getCardColor)
                }

            }
            //endregion answer
        }

    }

    //ad
   Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()){
        // Emitted after the Column as a second root node, in a full-size box padded by the
        // navigation bar inset, with the banner aligned to its bottom centre.
        BannerAdsView(modifier = Modifier.align(Alignment.BottomCenter))
    }

}

/*
 * Compose UI for picking a country from a list. CountrySelectScreen reads the countries held by
 * PhoneBindConfigHolder once, sorts them by name, and shows them in a lazy list under a white top
 * bar. Each row is drawn by CountryItemRow: a circular flag loaded into an ImageView through Coil,
 * then the name, then the dial code. Tapping a row passes that Country to onSelect, and the back
 * action calls onBack.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.foundation.background
import chat.bithouse.kachi.my.phonebind.PhoneBindColors.colorBackground
import chat.bithouse.kachi.my.phonebind.PhoneBindColors.colorBrand
import chat.bithouse.kachi.my.phonebind.PhoneBindColors.colorWhite
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.ImageView
import coil.load
import chat.bithouse.kachi.R

/* ── 国旗图标 ──────────────────────────────────────── */

@Composable
fun CountryFlagIcon(code: String) {
  // A plain ImageView is hosted so that Coil's load extension can fetch the image. The factory
  // builds the view once, and update runs again whenever a recomposition brings a new code, so a
  // reused view reloads.
  AndroidView(
    modifier = Modifier.size(24.dp).clip(CircleShape),
    factory = { ctx -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
    update = { iv ->
      // A blank flag address loads nothing.
      iv.load(code.ifBlank { null })
    },
  )
}


/* ── 国家列表行 ────────────────────────────────────── */

@Composable
fun CountryItemRow(
  country: Country,
  onClick: () -> Unit,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .height(58.dp)
        .background(colorWhite)
        .clickable(onClick = onClick)
        .padding(start = 16.dp, end = 24.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The nationalFlag field is passed as the image address that CountryFlagIcon loads.
    CountryFlagIcon(country.nationalFlag)
    Spacer(Modifier.width(8.dp))
    // weight(1f) gives the name all the width left after the flag and the dial code, so a long
    // name is cut to one line with an ellipsis while the dial code stays whole.
    Text(
      text = country.name,
      modifier = Modifier.weight(1f).padding(end = 12.dp),
      color = colorBrand,
      fontSize = 15.sp,
      fontWeight = FontWeight.Normal, fontFamily = displayFontFamily,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
    Text(
      text = "(${country.dialCodeDisplay})",
      color = colorBrand,
      fontSize = 15.sp,
      fontWeight = FontWeight.Normal, fontFamily = displayFontFamily,
      textAlign = TextAlign.End,
    )
  }
}


/* ── 选择国家界面 ──────────────────────────────────── */

@Composable
fun CountrySelectScreen(onBack: () -> Unit, onSelect: (Country) -> Unit) {
  // remember has no keys, so the list is sorted only once and later changes in the holder are not
  // seen while this screen stays composed. sortedBy compares plain strings, with no locale
  // collation.
  val countries = remember { PhoneBindConfigHolder.countries.sortedBy { it.name } }

  Column(modifier = Modifier.fillMaxSize().background(colorWhite), horizontalAlignment = Alignment.CenterHorizontally) {
    SolidTopBar(title = stringResource(R.string.mobile_phone_selectarea), onBack = onBack, backgroundColor = colorWhite)

    // colorBackground shows below the rows when the list is shorter than the screen.
    Box(modifier = Modifier.fillMaxSize().background(colorBackground), contentAlignment = Alignment.Center) {
      LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { Spacer(modifier = Modifier.height(4.dp)) }
        // iso is the item key, so every country needs a distinct iso, because LazyColumn throws on
        // duplicate keys.
        items(countries, key = { it.iso }) { country ->
          CountryItemRow(country = country, onClick = { onSelect(country) })
        }
      }
    }
  }
}

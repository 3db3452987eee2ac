/*
 * Draws one masked PIN cell: an EditText plus an icon whose drawable shows the NORMAL, HIGHLIGHTED
 * or ERROR state. The owning layout drives the state through highlight, showError and clearFocus,
 * and reads input through getEditText. Input is masked by the companion PinMaskTransformation,
 * which post-processes the platform password masking.
 */
package com.callarix.android.views.profiles.views.profileIdentification.custom

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.databinding.ProfilesPinItemBinding
import es.belbefen.yomvi.R

class ProfilesPinItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  enum class PinState {
    NORMAL, HIGHLIGHTED, ERROR
  }

  /**
   * All three drawables are resolved once per cell at construction, not on each state change.
   */
  private val normalDrawable =
    ResourcesCompat.getDrawable(resources, R.drawable.profiles_pin_layout, null)
  private val highlightedDrawable =
    ResourcesCompat.getDrawable(resources, R.drawable.profiles_pin_layout_highlighted, null)
  private val errorDrawable =
    ResourcesCompat.getDrawable(resources, R.drawable.profiles_pin_layout_error, null)

  private val binding: ProfilesPinItemBinding =
    ProfilesPinItemBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // Every cell starts in NORMAL with masked input.
    setState(PinState.NORMAL)
    binding.pinEditText.transformationMethod = PinMaskTransformation
  }

  private fun setState(state: PinState) {
    when (state) {
      PinState.NORMAL -> setDrawable(normalDrawable)
      PinState.HIGHLIGHTED -> setDrawable(highlightedDrawable)
      PinState.ERROR -> setDrawable(errorDrawable)
    }
  }

  /**
   * A drawable that failed to load leaves the current image in place instead of clearing it.
   */
  private fun setDrawable(drawable: Drawable?) {
    if (drawable != null) {
      binding.visibilityIcon.setImageDrawable(drawable)
    }
  }

  fun clearText() {
    binding.pinEditText.setText("")
  }

  /**
   * requestFocus triggers the owning layout's focus listener, which can move the highlight to an
   * earlier empty cell.
   */
  fun highlight() {
    setState(PinState.HIGHLIGHTED)
    binding.pinEditText.requestFocus()
  }

  /**
   * Emptying the text does not move focus, because the layout's text watchers act only on
   * non-empty text.
   */
  fun showError() {
    setState(PinState.ERROR)
    clearText()
  }

  /**
   * Any loss of focus returns the cell to NORMAL, even from ERROR.
   */
  override fun clearFocus() {
    super.clearFocus()
    setState(PinState.NORMAL)
  }

  fun getEditText(): EditText {
    return binding.pinEditText
  }

  /**
   * A single shared instance that wraps each result of the standard password transformation;
   * characters the base method leaves visible pass through unchanged.
   */
  companion object PinMaskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
      val transformation = super.getTransformation(source, view)
      return BulletCharSequence(transformation)
    }

    private class BulletCharSequence(private val text: CharSequence) : CharSequence {
      override val length: Int
        get() = text.length

      override fun get(index: Int): Char {
        return charAtBullet(index)
      }

      /**
       * Slices come from the wrapped text, so they keep the base mask characters without
       * substitution.
       */
      override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return text.subSequence(startIndex, endIndex)
      }

      // Shows the password bullet as a large black circle
      private fun charAtBullet(i: Int): Char {
        return if (text[i] == '\u2022') '\u2b24' else text[i]
      }
    }
  }
}

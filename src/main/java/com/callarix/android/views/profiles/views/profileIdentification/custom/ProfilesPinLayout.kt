/*
 * Arranges four ProfilesPinItem cells as one four-digit PIN entry and moves focus through them as
 * digits are typed. Each cell's text watcher sends focus to the next cell once it holds text, and
 * the fourth reports the joined pin through PinLayoutListener.onPinComplete. Every focus gain runs
 * updateFocus, which wipes a full pin and redirects the highlight to the first empty cell, so
 * entry always fills left to right. The listener is lateinit, so setPinLayoutListener must be
 * called before any cell gains focus or receives text. A companion flag shared by all instances
 * opens the keyboard only until the host resets it.
 */
package com.callarix.android.views.profiles.views.profileIdentification.custom

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProfilesPinBinding
import app.util.AppUtils
import logging.Logger

class ProfilesPinLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Reading it before setPinLayoutListener throws, and every text or focus event reads it.
     */
    private lateinit var listener: PinLayoutListener

    private val binding = ProfilesPinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Inner EditTexts of the four cells, captured once right after inflation.
     */
    private var editText1: EditText = binding.pinItemOne.getEditText()
    private var editText2: EditText = binding.pinItemTwo.getEditText()
    private var editText3: EditText = binding.pinItemThree.getEditText()
    private var editText4: EditText = binding.pinItemFour.getEditText()

    init {
        addTextWatchers()
        setFocusListeners()
    }

    /**
     * Fires when the four texts total four characters, such as "1234" after a completed entry, so
     * refocusing any cell restarts entry from empty.
     */
    private fun clearIfComplete() {
        if (getEditTextsAsString().length == 4) {
            binding.pinItemOne.clearText()
            binding.pinItemTwo.clearText()
            binding.pinItemThree.clearText()
            binding.pinItemFour.clearText()
        }
    }

    /**
     * Runs on every focus gain. For example, with cells "5","","","" and focus landing on the
     * fourth, cell two is highlighted, and its requestFocus re-enters here with the same outcome.
     */
    private fun updateFocus() {
        clearIfComplete()
        if (editText1.text.isEmpty()) {
            listener.onPinEmpty()
            // Opens the keyboard only once until setKeyboardHidden(false) clears the shared flag;
            // the view's context must be an Activity, or the cast fails.
            if(!keyboardHidden) {
                AppUtils.showKeyboard(context as Activity)
                keyboardHidden = true
            }
            binding.pinItemOne.highlight()
        } else if (editText2.text.isEmpty()) {
            binding.pinItemTwo.highlight()
        } else if (editText3.text.isEmpty()) {
            binding.pinItemThree.highlight()
        } else if (editText4.text.isEmpty()) {
            binding.pinItemFour.highlight()
        }
    }

    private fun addTextWatchers() {
        // Any text in a cell sends focus to the next one; the focus listeners then reset the old
        // cell and highlight the new one.
        editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NO-OP
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    editText2.requestFocus()
                }
            }
        })
        editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NO-OP
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    editText3.requestFocus()
                }
            }
        })
        editText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NO-OP
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    editText4.requestFocus()
                }
            }

        })
        editText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NO-OP
            }

            override fun afterTextChanged(s: Editable?) {
                // The pin is the four texts in order, such as "1"+"2"+"3"+"4" = "1234"; the fourth
                // cell drops focus and returns to NORMAL before onPinComplete runs.
                if (s != null && s.isNotEmpty()) {
                    val pin = getEditTextsAsString()
                    binding.pinItemFour.clearFocus()
                    listener.onPinComplete(pin)
                }
            }

        })
    }

    /**
     * A focus gain on any cell goes through updateFocus, and a focus loss returns that cell to
     * NORMAL.
     */
    private fun setFocusListeners() {
        editText1.onFocusChangeListener = OnFocusChangeListener(this::onEditText1Focus)
        editText2.onFocusChangeListener = OnFocusChangeListener(this::onEditText2Focus)
        editText3.onFocusChangeListener = OnFocusChangeListener(this::onEditText3Focus)
        editText4.onFocusChangeListener = OnFocusChangeListener(this::onEditText4Focus)
    }

    private fun onEditText3Focus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateFocus()
        } else {
            binding.pinItemThree.clearFocus()
        }
    }

    private fun onEditText4Focus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateFocus()
        } else {
            binding.pinItemFour.clearFocus()
        }
    }

    private fun onEditText1Focus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateFocus()
        } else {
            binding.pinItemOne.clearFocus()
        }
    }

    private fun onEditText2Focus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateFocus()
        } else {
            binding.pinItemTwo.clearFocus()
        }
    }

    /**
     * The leading "" makes this String concatenation of the Editable texts; empty cells add
     * nothing, so the length counts only filled characters.
     */
    private fun getEditTextsAsString(): String {
        return "" + editText1.text + editText2.text + editText3.text + editText4.text
    }

    /**
     * true highlights and focuses the first cell, and false leaves it NORMAL; the other three
     * cells are reset either way.
     */
    fun focusPin(focusFirstPin: Boolean = false) {
        if (focusFirstPin) {
            binding.pinItemOne.highlight()
        } else {
            binding.pinItemOne.clearFocus()
        }
        binding.pinItemTwo.clearFocus()
        binding.pinItemThree.clearFocus()
        binding.pinItemFour.clearFocus()
    }

    /**
     * Gives the host the same routine that runs on focus gain, including its empty-cell and
     * keyboard rules.
     */
    fun refreshFocus() {
        updateFocus()
    }

    fun onPinError() {
        Logger.log("Oh noooo...")
        // Each cell turns ERROR and is emptied, which moves no focus because the watchers ignore
        // empty text; the listener is told only after all four are reset.
        binding.pinItemOne.showError()
        binding.pinItemTwo.showError()
        binding.pinItemThree.showError()
        binding.pinItemFour.showError()
        listener.onError()
    }

    fun setPinLayoutListener(listener: PinLayoutListener) {
        this.listener = listener
    }

    /**
     * onPinComplete gets the joined four-character pin. onPinEmpty fires on each updateFocus that
     * finds the first cell empty, including right after a full pin is wiped. onError follows
     * onPinError's reset of all cells.
     */
    interface PinLayoutListener {
        fun onPinComplete(pin: String)
        fun onPinEmpty()
        fun onError()
    }

    companion object {
        // Shared by all pin layouts; set once the keyboard has been opened for the first pin item
        private var keyboardHidden: Boolean = false
        /**
         * The host calls this with false when it hides the keyboard, so the next empty first cell
         * opens it again.
         */
        fun setKeyboardHidden(hidden: Boolean) { keyboardHidden = hidden }
    }

}

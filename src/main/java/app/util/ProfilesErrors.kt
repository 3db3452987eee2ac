package app.util

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.callarix.android.App
import es.belbefen.yomvi.R
import profiles.ProfilesErrorPopUpDialogFragment

object ProfilesErrors {

    @JvmStatic
    fun ellipsize(s: String) : String{
        var retVal = s
        if(s.length>12 ){
            val shorterName = s.substring(0,10)
            retVal = "$shorterName..."
        }
        return retVal
    }

    /**
     * Obtiene el mensaje de error correspondiente a un error general, dependiendo del
     * código devuelto.
     *
     * 40385 - no se permite borrar un perfil
     * 40383 - No se puede modificar ese campo
     * 409, 40980 - ya se ha creado un perfil con el mismo nombre
     * 40381 - has alcanzado el máximo de perfiles
     */
    fun getErrorMessage(i: Int): String {
        val errorString =
            when (i) {
                409, 40980 -> App.appContext.getString(R.string.profiles_error_profile_exists)
                40381 -> App.appContext.getString(R.string.profiles_error_max_profiles)
                40383 -> App.appContext.getString(R.string.profiles_error_cant_modify_field)
                40385 -> App.appContext.getString(R.string.profiles_error_profile_delete)
                else -> App.appContext.getString(R.string.profiles_error_general)
            }
        // The code is always appended in parentheses, e.g. 40381 gives the max-profiles text
        // followed by "(40381)".
        return "$errorString($i)"
    }

    /**
     * Title may be null; both values travel as fragment arguments under the keys "title" and
     * "message".
     */
    fun showErrorDialog(act: FragmentActivity, title: String?, message: String) {
        val profilesErrorPopUpDialogFragment = ProfilesErrorPopUpDialogFragment()
        val arguments = Bundle()
        arguments.putString("title", title)
        arguments.putString("message", message)
        profilesErrorPopUpDialogFragment.arguments = arguments
        profilesErrorPopUpDialogFragment.show(
            act.supportFragmentManager,
            "ProfilesErrorPopUpDialogFragment"
        )
    }

}

/*
 * Base navigation argument type: non-nullable, named by the class's simple name.
 */
package com.calnelin.roomclip.common.navigation

import androidx.navigation.NavType

abstract class RcNavType<T>(clazz: Class<T>) : NavType<T>(false) {
    override val name = clazz.simpleName
}

/*
 * Returns text after the file name's last dot, or empty without one.
 */
package app.io

import java.io.File

fun File.extension(): String {
    return name.substringAfterLast('.', "")
}

/*
 * Holds a navigation response: status code, message and a list of pages, each with path, file
 * name, title and intro component names.
 */
package com.cytafen.pushapp.api.model

data class Navigation(
    val navigationItems: List<NavigationItem>,
    val code: Int,
    val message: String
) {
    data class NavigationItem(
        val pageId: String,
        val area: String,
        val fileName: String,
        val urlPathComplete: String,
        val titleName: String,
        val introComponent: List<String>
    )
}

/*
 * Groups three MenuBean lists with two size limits; only userMenuMaxSize can be reassigned.
 */
package com.solmezo.motion.entity

data class HomeMainResultBean(
    val allMenus: List<MenuBean>,
    val recommendMenus: List<MenuBean>,
    val userMenus: ArrayList<MenuBean>,
    val systemMenuMaxSize: Int,
    var userMenuMaxSize: Int
)

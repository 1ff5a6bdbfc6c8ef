/*
 * Lists the mirror layouts. The first six mirror one half onto the other, and the FOUR and SIX
 * groups split the view into four or six panes. The THREE_ group names shape modes, and most of
 * them have an _R partner. MirrorTouchListener chooses drag directions only for the first fourteen
 * constants, so THREE_ modes get no drag there.
 */
package com.braleza.threedmirroreffect.MirrorView;

public enum MirrorMode {
	LEFTRIGHT, //左镜像右
	RIGHTLEFT, //右镜像左
	TOPBOTTOM, //上镜像下
	BOTTOMTOP, //下镜像上
	LEFTBOTTOM, //左镜像下
	TOPRIGHT, //上镜像右
	
	FOURLEFTRIGHT, //四分屏左镜像右
	FOURRIGHTLEFT, //四分屏右镜像左
	FOURTOPBOTTOM, //四分屏上镜像下
	FOURBOTTOMTOP, //四分屏下镜像上
	FOURTOPTOP, //四分屏上镜像上
	FOURBOTTOMBOTTOM, //四分屏下镜像下
	
	SIXLEFTRIGHT, //六分屏左镜像右
	SIXRIGHTLEFT, //六分屏右镜像左

	THREE_HEART,
	THREE_HEART_R,
	THREE_CIRCLE,
	THREE_CIRCLE_R,
	THREE_DOUBLE_CIRCLE,
	THREE_DOUBLE_CIRCLE_R,
	THREE_TRIANGLE,
	THREE_TRIANGLE_R,
	THREE_SCREEN,
	THREE_SCREEN_R,
	THREE_SHIELD,
	THREE_SHIELD_R,
	THREE_APPLE,
	THREE_APPLE_R,
	THREE_PAGES,
	THREE_PAGES_R,
	THREE_COVER,
	THREE_COVER_R,
	THREE_WINDOW,
	THREE_WINDOW_R,
	THREE_SIYE,
	THREE_CLOCK,
	THREE_CLOCK_R,
	THREE_FLY,
	THREE_FLY_R,
	THREE_BOOK,
	THREE_BOOK_R,

	THREE_HEART2,
	THREE_HEART2_R,
	THREE_DOUBLE_HEART,
	THREE_DOUBLE_HEART_R,

	THREE_YEZI,
	THREE_YEZI_R
	
}

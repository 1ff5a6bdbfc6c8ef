package com.braleza.threedmirroreffect.View;

/**
 * Where a material's image comes from. BaseMaterialRes.getBitmap branches on this value.
 */
public enum MaterialSource {
	RES,	//资源路径
	ASSERT,	//Assert路径
	FILTERED,	//滤镜
	ONLINE, //网络
	CACHE   //缓存
}

/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.braleza.threedmirroreffect.View;

public interface ContentMarker {

}

// Stand-in for the Baidu navigation SDK's SubViewListener: a sub-view's calls to its host. PickPointView makes
// none, so it has no methods.
package com.baidu.navisdk.ui.routeguide.subview;

public interface SubViewListener {
}

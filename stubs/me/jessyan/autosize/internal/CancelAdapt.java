// Stand-in for the unserved library AndroidAutoSize (me.jessyan:autosize): marker for screens that opt out of adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

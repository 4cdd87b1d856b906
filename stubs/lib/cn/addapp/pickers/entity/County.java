// Stand-in for android-pickers (served only on JitPack, not here): the members the app calls.
package cn.addapp.pickers.entity;

public class County extends Area {
}

// Stand-in for cn.addapp.pickers' County: a named county.
package cn.addapp.pickers.entity;

public class County extends Area {
}

// Stand-in for the qrom WUP library's server environments.
package qrom.component.wup.base;

public enum RunEnvType {
    IDC, Gamma, EX, INNERDEV
}

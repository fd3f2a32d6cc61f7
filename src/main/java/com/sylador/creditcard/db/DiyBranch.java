/*
 * Mutable holder for one branch's id, name and address, matching the BRANCH_ID, BRANCH_NAME and
 * BRANCH_ADDR columns, with plain getters, setters and toString.
 */
package com.sylador.creditcard.db;

public class DiyBranch {
  private String branchid; // BRANCH_ID
  private String branchname; // BRANCH_NAME
  private String branchaddr; // BRANCH_ADDR

  public DiyBranch(String branchid, String branchname, String branchaddr) {
    this.branchid = branchid;
    this.branchname = branchname;
    this.branchaddr = branchaddr;
  }

  public String getBranchaddr() {
    return branchaddr;
  }

  public String getBranchid() {
    return branchid;
  }

  public String getBranchname() {
    return branchname;
  }

  public void setBranchaddr(String branchaddr) {
    this.branchaddr = branchaddr;
  }

  public void setBranchid(String branchid) {
    this.branchid = branchid;
  }

  public void setBranchname(String branchname) {
    this.branchname = branchname;
  }

  @Override
  public String toString() {
    // The label printed is AppAllDiyBranch, not the class name, which matters when searching logs.
    return "AppAllDiyBranch [branchid=" + branchid + ", branchname="
        + branchname + ", branchaddr=" + branchaddr + "]";
  }

}

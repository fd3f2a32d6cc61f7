/*
 * Groups the region, branch and issuing-place rows into three arrays. Each setter stores the given
 * array without copying it, and each getter returns null until its setter has been called.
 */
package com.sylador.creditcard.db;

public class Allareas {
	private Allarea[] allareas;
	private DiyBranch[] alldiybranch;
	private IdIsspl[] idisspl;

	public Allareas() {
		super();
	}

	public Allarea[] getAllareas() {
		return allareas;
	}

	public DiyBranch[] getAlldiybranch() {
		return alldiybranch;
	}

	public IdIsspl[] getIdisspl() {
		return idisspl;
	}

	public void setAllareas(Allarea[] allareas) {
		this.allareas = allareas;
	}

	public void setAlldiybranch(DiyBranch[] alldiybranch) {
		this.alldiybranch = alldiybranch;
	}

	public void setIdisspl(IdIsspl[] idisspl) {
		this.idisspl = idisspl;
	}

}

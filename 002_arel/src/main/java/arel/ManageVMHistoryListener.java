package arel;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class ManageVMHistoryListener extends HistoryAdapter
{
	final ManageVM vm;
	
	ManageVMHistoryListener(final ManageVM vm)
	{
		super();
		
		this.vm = vm;
	}
	
	/**
	 * HistoryAdapter.historyUpdated implementation.
	 */
	public void historyUpdated()
	{
		ManageVM._access$000(vm);
	}
	
	/**
	 * HistoryAdapter.historyReceivedVODUpdated implementation.
	 */
	public void historyReceivedVODUpdated(final ArrayList vmList)
	{
		ManageVM._access$100(vm, vmList);
	}
	
	/**
	 * HistoryAdapter.historySentVODUpdated implementation.
	 */
	public void historySentVODUpdated(final ArrayList vmList)
	{
		ManageVM._access$200(vm, vmList);
	}
	
	/**
	 * HistoryAdapter.historyOutboxVODUpdated implementation.
	 */
	public void historyOutboxVODUpdated(final ArrayList vmList)
	{
		ManageVM._access$300(vm, vmList);
	}

	/**
	 * HistoryAdapter.historyDraftVODUpdated implementation.
	 */
	public void historyDraftVODUpdated(final ArrayList vmList)
	{
		ManageVM._access$400(vm, vmList);
	}
}

/*
 * Relays history callbacks from the registry's HistoryAdapter to a ManageVM. A general history
 * update triggers ManageVM.updateHistory. Each list update for received, sent, outbox or draft
 * items passes its list unchanged to the matching ManageVM update method.
 */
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
		ManageVM.updateHistory(vm);
	}
	
	/**
	 * HistoryAdapter.historyReceivedVODUpdated implementation.
	 */
	public void historyReceivedVODUpdated(final ArrayList vmList)
	{
		ManageVM.updateReceivedVODHistory(vm, vmList);
	}
	
	/**
	 * HistoryAdapter.historySentVODUpdated implementation.
	 */
	public void historySentVODUpdated(final ArrayList vmList)
	{
		ManageVM.updateSentVODHistory(vm, vmList);
	}
	
	/**
	 * HistoryAdapter.historyOutboxVODUpdated implementation.
	 */
	public void historyOutboxVODUpdated(final ArrayList vmList)
	{
		ManageVM.updateOutboxVODHistory(vm, vmList);
	}

	/**
	 * HistoryAdapter.historyDraftVODUpdated implementation.
	 */
	public void historyDraftVODUpdated(final ArrayList vmList)
	{
		ManageVM.updateDraftVODHistory(vm, vmList);
	}
}

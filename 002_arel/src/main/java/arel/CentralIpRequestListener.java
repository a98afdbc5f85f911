package arel;

import arel.registry.Registry;

class CentralIpRequestListener extends ItemListRequest {
    
    CentralIpRequestListener(CallController controller){
        super();
        this.controller = controller;
    }

    @Override
    public void onRequestError(Exception ex) {
        try{
            ((CallController)getOwner()).handleFailure(1);
        }catch(Exception e){};
    }

    @Override
    public void requestComplite(Response request) {
        try{
            CallController cc = (CallController)getOwner();
            if(!((ItemListRequest)request).isListCreated()) return;
            CallController.centralIpRequestTime = System.currentTimeMillis();
            CallController.setCentralIps(cc,getItems());
            Registry.getRegistry().stAvsCentralIp(CallController.getCentralIps(cc));
            if(CallController.getCentralIps(cc) == null || CallController.getCentralIps(cc).isEmpty()){
                cc.handleFailure(1);
                return;
            }
            CallController.connectToCentral(cc);
        }catch(Exception e){};
    }
    
    final CallController controller;
}

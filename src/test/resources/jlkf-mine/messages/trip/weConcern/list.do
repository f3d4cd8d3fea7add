{"code":200,"msg":"ok","data":{"userViews":[
 {"uid":"u7","wcId":5,"isConcern":"1","nickname":"山行者","avatar":"","selfhoodSign":"走遍丝路"},
 {"uid":"u8","wcId":6,"isConcern":"1","nickname":"敦煌客","avatar":"","selfhoodSign":""}
]}}
